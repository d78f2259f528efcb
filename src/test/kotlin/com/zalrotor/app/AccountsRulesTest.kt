package com.zalrotor.app

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.coroutines.ErrorDetail
import app.coroutines.PayoutsContent
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.accounts.ActiveContext
import com.zalrotor.app.accounts.BlockedUsersViewModel
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.presentation.PhoneNumberValidator
import com.zalrotor.app.authentication.presentation.PhoneValidationResult
import com.zalrotor.app.community.data.repository.BlockedUser
import com.zalrotor.app.community.domain.repository.CommunityRepository
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.image_uploader.ImageUploader
import com.zalrotor.app.payment.data.model.PayoutMethod
import com.zalrotor.app.payment.data.model.PayoutMethodFormState
import com.zalrotor.app.payment.data.model.PayoutMethodType
import com.zalrotor.app.payment.data.repository.PayoutRepository
import com.zalrotor.app.payment.data.repository.WalletDetails
import com.zalrotor.app.payment.ui.payouts.OtpAction
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import com.zalrotor.app.payment.ui.payouts.PayoutsEvent
import com.zalrotor.app.user.UserRepository
import com.zalrotor.app.user.UserStatus
import com.zalrotor.app.user.WorkspaceStatus
import com.zalrotor.app.userProfile.EditProfileSaveState
import com.zalrotor.app.userProfile.EditProfileViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config


/**
 * The rules under sign-in and accounts: phone numbers, the edit-profile form, the payout
 * form and its code steps, a failed unblock, and which workspace is active. View models run on the
 * main looper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // no app start: the view models are built directly
class AccountsRulesTest {
    private val user = ZalrotorUser("u1", "amina@example.com", "Amina Otieno", "254712345678", county = "Nairobi", area = "Kasarani", bio = "Hi")
    /** The signed-in user whose email the payout screen keeps. */
    private val identity = object : UserRepositoryDefaults by unused() { override val currentUser = flowOf<ZalrotorUser?>(user) }

    /** Users whose status call answers as given and whose profile save fails; each save is recorded. */
    private class Users(val status: Result<UserStatus> = Result.success(UserStatus()), val user: ZalrotorUser? = null) : UserRepository by unused() {
        val saved = mutableListOf<List<String>>()
        override fun getSavedUserFlow() = flowOf(user)
        override suspend fun updateUserProfileData(name: String, county: String, area: String, bio: String): Result<Unit> {
            saved += listOf(name, county, area, bio); return Result.failure(Exception("Network down"))
        }
        override suspend fun checkForPendingPhoneChange() = Result.success(false)
        override suspend fun getAllSpecializations() = Result.success(emptyList<Specialization>())
        override suspend fun getMyCurrentStatus() = status
    }

    /** Payouts whose methods, wallet and code calls answer as given; each call is recorded. */
    private class Payouts(val methods: Result<List<PayoutMethod>>, val wallet: Result<WalletDetails>, val otp: Result<Unit> = Result.success(Unit)) : PayoutRepository by unused() {
        val calls = mutableListOf<String>()
        var gate: CompletableDeferred<Unit>? = null // when set, a code is sent once it completes
        override suspend fun getWalletDetails(sellerAccountId: String) = wallet.also { calls += "wallet $sellerAccountId" }
        override suspend fun getPayoutMethods(sellerAccountId: String) = methods.also { calls += "methods $sellerAccountId" }
        override suspend fun checkForPendingOtp(sellerAccountId: String) = Result.success<OtpAction?>(null)
        override suspend fun sendVerificationOtp(sellerAccountId: String, actionContext: OtpAction) = otp.also { gate?.await(); calls += "otp $sellerAccountId $actionContext" }
    }

    /** Runs the main looper until [read] gives [want] (data-store flows answer from another thread), or gives up. */
    private fun <T> settle(want: T, read: () -> T): T {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (read() == want) return want; Thread.sleep(20) }
        return read()
    }

    @Test
    fun kenyanPhoneNumbersAreNormalisedOrRefused() {
        val notMobile = PhoneValidationResult.Invalid("Must start with 07... or 01... after the country code.")
        mapOf(
            "+254 712-345-678" to PhoneValidationResult.Valid("254712345678"), "712345678" to PhoneValidationResult.Valid("254712345678"),
            "0112345678" to PhoneValidationResult.Valid("254112345678"), "112345678" to PhoneValidationResult.Valid("254112345678"),
            "   " to PhoneValidationResult.Empty, "0812345678" to notMobile, "254812345678" to notMobile,
        ).forEach { (typed, want) -> assertEquals(typed, want, PhoneNumberValidator.validateKenyanNumber(typed)) }
        // The payout form's M-Pesa number: what is typed keeps its first ten digits; 07 or 01 and eight more.
        val vm = PayoutSettingsViewModel(Payouts(Result.success(emptyList()), Result.failure(Exception())), identity, "sa1")
        vm.onMpesaNumberChange("+254 712 345 678")
        assertEquals("2547123456", vm.formState.mpesaPhoneNumber)
        assertFalse(vm.formState.isMpesaFormValid())
        vm.onMpesaNumberChange("0112 345 678")
        assertTrue(vm.formState.isMpesaFormValid())
        assertFalse(PayoutMethodFormState(mpesaPhoneNumber = "0812345678").isMpesaFormValid())
    }

    @Test
    fun profileFormCleansInputAndReportsAFailedSave() {
        val users = Users(user = user)
        val vm = EditProfileViewModel(users, unused<ImageUploader>())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("loaded, nothing edited yet", "Amina Otieno" to false, vm.uiState.value.let { it.name to it.hasChanges })
        val blank = EditProfileViewModel(Users(user = user.copy(county = null, area = null, bio = null)), unused<ImageUploader>())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("a missing county, area or bio loads as empty, which is no change", blank.uiState.value.hasChanges)
        vm.onNewPhoneChange("+254 (712) 345-678 999") // only digits, '+' and spaces, at most 16
        assertEquals("+254 712 345678 ", vm.uiState.value.newPhone)
        assertFalse("the phone is changed through its own code, not Save", vm.uiState.value.hasChanges)
        // Names lose line breaks, digits and symbols; a trailing space stays, so the next word can be typed.
        val name = { typed: String -> vm.onNameChange(typed); vm.uiState.value.name }
        assertEquals(listOf("Ann Lee", "Ann ", "B".repeat(50)), listOf(name("  Ann\nLee3!"), name("Ann "), name("B".repeat(60))))
        val bio = { typed: String -> vm.onBioChange(typed); vm.uiState.value.bio }
        assertEquals(listOf("Fixes phones\n\nin Thika", "x".repeat(180)), listOf(bio("Fixes phones\n\n\n\nin Thika"), bio("x".repeat(200))))
        assertTrue(vm.uiState.value.hasChanges)
        vm.onSaveChanges()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("B".repeat(50), "Nairobi", "Kasarani", "x".repeat(180)), users.saved.single())
        assertEquals(EditProfileSaveState.Error("Network down"), vm.uiState.value.saveState)
        assertEquals("Network down", vm.uiState.value.errorMessage)
    }

    @Test
    fun payoutLoadingAndCodeSendingFailures() {
        // The methods failing: the screen shows the error and the wallet is never asked.
        val broken = Payouts(Result.failure(Exception("Service unavailable")), Result.failure(Exception()))
        val vm1 = PayoutSettingsViewModel(broken, identity, "sa1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorDetail("Service unavailable"), vm1.uiState.value.contentState)
        assertEquals(listOf("methods sa1"), broken.calls)

        // The wallet failing: the methods still show, with zero balances, and the snackbar says why.
        val method = PayoutMethod("m1", "sa1", PayoutMethodType.MPESA, "0712345678", isPrimary = true, createdAt = "2026-01-01")
        val payouts = Payouts(Result.success(listOf(method)), Result.failure(Exception()), Result.failure(Exception("Too many requests")))
        val vm = PayoutSettingsViewModel(payouts, identity, "sa1")
        val events = mutableListOf<PayoutsEvent>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        vm.loadInitialScreenState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PayoutsContent(0.0, 0.0, 0.0, null, emptyList(), listOf(method)), vm.uiState.value.contentState)
        assertEquals(PayoutsEvent.Error("Could not load wallet balance."), events.last())
        vm.onRequestPayout() // nothing available
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PayoutsEvent.Success("You must have at least KSH 500 in your available balance for a request to be initiated."), events.last())

        // A second method is not primary; a bank needs its names and six or more account characters; codes are six digits.
        vm.onAddMethodClick()
        assertFalse(vm.formState.isPrimary)
        assertEquals(listOf(false, false, true), listOf(" " to "123456", "KCB" to "12345", "KCB" to "123456").map { (bank, number) ->
            PayoutMethodFormState(bankName = bank, accountHolderName = "Sam", accountNumber = number).isBankFormValid() })
        listOf("123", "12a4", "1234567").forEach(vm::onOtpChange) // a non-digit or a seventh digit leaves the code as it was
        assertEquals("123", vm.otpState)

        // A code that cannot be sent: the error shows, no code sheet opens, and a retry sends again for the same action.
        payouts.gate = CompletableDeferred()
        vm.deleteMethod("m1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("while the code is sent, m1's card shows progress", true to "m1", vm.uiState.value.let { it.isSendingOtp to it.actionTargetId })
        payouts.gate!!.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        val state = vm.uiState.value
        assertEquals(listOf("Too many requests", false, false, OtpAction.DeleteMethod("m1")),
            listOf(state.otpErrorMessage, state.isSendingOtp, state.showGenericOtpSheet, state.pendingOtpAction))
        vm.retryPendingOtpAction()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, payouts.calls.count { it == "otp sa1 ${OtpAction.DeleteMethod("m1")}" })

        // No workspace: not a seller, nothing is loaded and the screen is empty.
        val none = Payouts(Result.success(emptyList()), Result.failure(Exception()))
        assertEquals(PayoutsContent(0.0, 0.0, 0.0, null, emptyList(), emptyList()), PayoutSettingsViewModel(none, identity, null).uiState.value.contentState)
        assertTrue(none.calls.isEmpty())
    }

    /** PayoutSettingsViewModel: the code's Confirm tapped twice while the first submission runs adds the method once. */
    @Test
    fun aCodeConfirmedTwiceWhileItsActionRunsAddsTheMethodOnce() {
        val added = mutableListOf<String>()
        val answer = CompletableDeferred<Result<Unit>>()
        val repo = object : PayoutRepository by Payouts(Result.success(emptyList()), Result.failure(Exception())) {
            override suspend fun addMpesaPayoutMethod(sellerAccountId: String, phoneNumber: String, isPrimary: Boolean, otpCode: String): Result<Unit> {
                added += "$sellerAccountId $phoneNumber $otpCode"; return answer.await()
            }
        }
        val vm = PayoutSettingsViewModel(repo, identity, "sa1")
        shadowOf(Looper.getMainLooper()).idle()
        vm.onAddMethodClick(); vm.onMpesaNumberChange("0712345678")
        vm.onPrimaryActionInSheet() // sends the code
        shadowOf(Looper.getMainLooper()).idle()
        vm.onOtpChange("123456")
        vm.onPrimaryActionInSheet(); vm.onPrimaryActionInSheet()
        shadowOf(Looper.getMainLooper()).idle()
        answer.complete(Result.success(Unit))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sa1 0712345678 123456"), added)
        assertFalse(vm.uiState.value.isPerformingAction)
    }

    @Test
    fun aFailedUnblockBringsBackOnlyThatUser() {
        val failing = CompletableDeferred<Unit>()
        val community = object : CommunityRepository by unused() {
            @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getBlockedUsers")
            override suspend fun getBlockedUsers() = Result.success(listOf(BlockedUser("a"), BlockedUser("b")))
            override suspend fun toggleBlockUser(userId: String, blockMarketplace: Boolean): Result<Boolean> =
                if (userId == "a") { failing.await(); Result.failure(Exception("Network down")) } else Result.success(false)
        }
        val vm = BlockedUsersViewModel(community)
        shadowOf(Looper.getMainLooper()).idle()
        // "b" is unblocked while a's request still runs; a's then fails, b's went through.
        vm.unblockUser("a")
        vm.unblockUser("b")
        failing.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a") to "Failed to unblock user", vm.uiState.value.let { s -> s.users.map { it.id } to s.error })
    }

    @Test
    fun activeWorkspaceIsResolvedFromTheStoredChoice() {
        val store = ZalrotorDataStore(RuntimeEnvironment.getApplication(), Json { ignoreUnknownKeys = true })
        runBlocking { store.saveUser(user) } // a signed-in user: the status is fetched for her
        val personal = WorkspaceStatus("personal_account_u1", "Amina", "Personal", null)
        val shops = listOf(personal, WorkspaceStatus("sa1", "Sam's Gadgets", "owner", "pro"), WorkspaceStatus("sa2", "Bea Auto Care", "staff", null))
        fun active(vm: AccountsViewModel) = vm.uiState.value.userContext?.activeContext.let { if (it is ActiveContext.Workspace) it.details.workspaceId else it.toString() }

        // A stored workspace the user no longer belongs to: the first that is not the personal one.
        runBlocking { store.setActiveSellerAccountId("sa9") }
        val vm = AccountsViewModel(store, Users(Result.success(UserStatus(isSeller = true, workspaces = shops))))
        assertEquals("sa1", settle("sa1") { active(vm) })
        // Switched to the personal account: the personal context, though she has shops.
        vm.switchActiveWorkspace("personal_account_u1")
        assertEquals("Personal", settle("Personal") { active(vm) })

        // Only the personal account: the personal context.
        val solo = AccountsViewModel(store, Users(Result.success(UserStatus(workspaces = listOf(personal)))))
        assertEquals(listOf(personal) to "Personal", settle(listOf(personal) to "Personal") { solo.uiState.value.userContext?.status?.workspaces to active(solo) })
        // The status call failing: its message, and the personal context of an empty status.
        val offline = AccountsViewModel(store, Users(Result.failure(Exception("offline"))))
        assertEquals("offline", settle("offline") { offline.uiState.value.error })
        assertEquals("Personal", active(offline))
    }
}
