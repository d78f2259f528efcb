package com.zalrotor.app

import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * Technicians and device lookup (P7), their routes pushed through MainViewModel as the app's own
 * navigation does: the specialization picker of a universe, the technicians of a specialization in a
 * county (the stand-in's find_nearby_technicians, with the notice when none works in the asked area),
 * contacting one while signed out (the sign-in screen), ObteTec's device search (search_devices) and
 * the tech forum's question detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TechnicianTest {
    @Test
    fun findATechnicianLookUpADeviceAndOpenAQuestion() {
        AppHarness.start().use { app ->
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
            val nav = ViewModelProvider(app.activity)[MainViewModel::class.java]
            // Input: a phone repair workshop in Nairobi (Kilimani), owned by the seed seller.
            StubBackend.update(
                "INSERT INTO seller_accounts(id, owner_id, business_name, business_bio, universe_key, specialization_key, county, area) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                "sa000000-0000-0000-0000-000000000077", "22222222-2222-2222-2222-222222222222", "Kilimani Phone Clinic",
                "Screens and batteries replaced while you wait.", "technician", "phone", "Nairobi", "Kilimani"
            )

            nav.navigateFromDeepLink(ZalrotorRoute.RepairSpecializationPicker("technician"))
            val picker = app.waitFor(15) { t -> "Phone Technician" in t }
            assertTrue(picker.toString(), listOf("Phone Technician", "Computer Technician", "Electronics Technician").all { it in picker })
            assertFalse(picker.toString(), "Vehicle Mechanic" in picker)

            nav.navigateFromDeepLink(ZalrotorRoute.FindTechnician("phone_technician", "technician", "Nairobi", "Westlands"))
            val found = app.waitFor(20) { t -> "Kilimani Phone Clinic" in t }
            println("TECH texts=$found")
            assertTrue(found.toString(), "Kilimani Phone Clinic" in found && "Kilimani, Nairobi" in found)
            assertTrue(found.toString(), found.any { it == "We couldn't find verified experts right in Westlands. Here are the closest available professionals in Nairobi." })
            assertFalse(found.toString(), "Bea Auto Care" in found)
            app.click("View")
            assertTrue("signed out, contacting asks to sign in: ${app.texts()}", app.waitForText("Continue with Email", 15))

            nav.navigateFromDeepLink(ZalrotorRoute.ObteTecRoute)
            assertTrue(app.texts().toString(), app.waitForText("Device Lookup", 15))
            app.type(0, "galaxy")
            val devices = app.waitFor(15) { t -> "Galaxy A54" in t }
            assertTrue(devices.toString(), "Galaxy A54" in devices && "Galaxy S23" in devices && "iPhone 13" !in devices)

            nav.navigateFromDeepLink(ZalrotorRoute.TechForum)
            nav.navigateFromDeepLink(ZalrotorRoute.QuestionDetail)
            assertTrue(app.texts().toString(), app.waitForText("No question selected", 15))
        }
    }
}
