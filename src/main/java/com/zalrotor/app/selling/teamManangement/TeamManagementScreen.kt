package com.zalrotor.app.selling.teamManangement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.selling.data.TeamMember
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation
import com.zalrotor.app.utils.DateUtils

/**
 * The seller's team: members with remove, pending invitations with cancel, and the invite dialog.
 * The view model carries the seller account (see TeamManagementViewModel.Factory).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamManagementScreen(
    onBackClick: () -> Unit,
    viewModel: TeamManagementViewModel
) {
    val state by viewModel.getUiState().collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    LaunchedEffect(viewModel) {
        viewModel.getEvents().collect(TeamEventCollector(snackbarHostState))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Team Management") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        floatingActionButton = {
            if (state.isSeller) {
                FloatingActionButton(onClick = InviteClickAction(viewModel)) {
                    Icon(Icons.Default.PersonAdd, contentDescription = "Invite member")
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        when {
            state.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            !state.isSeller -> Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
                Text("Create a seller profile to build a team.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            state.error != null && state.members.isEmpty() -> Column(
                Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(state.error ?: "", color = MaterialTheme.colorScheme.error)
                Button(onClick = LoadInitialDataAction(viewModel)) { Text("Retry") }
            }
            else -> {
                val members = state.members
                val invites = state.pendingInvites
                val memberContent = MemberItemContent(members, viewModel)
                val inviteContent = InviteItemContent(invites, viewModel)
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item { Text("Members (${members.size})", fontWeight = FontWeight.Bold) }
                    items(
                        count = members.size,
                        key = { "member_" + members[it].userId },
                        contentType = MemberItemContentTypeAt(MemberItemContentTypeDefault, members)
                    ) { index -> memberContent(this, index) }
                    item { Text("Pending Invitations (${invites.size})", fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp)) }
                    items(
                        count = invites.size,
                        key = { "invite_" + invites[it].id },
                        contentType = InviteItemContentTypeAt(InviteItemContentTypeDefault, invites)
                    ) { index -> inviteContent(this, index) }
                }
            }
        }
    }

    if (state.showInviteDialog) {
        AlertDialog(
            onDismissRequest = viewModel::onDismissInviteDialog,
            title = { Text("Invite a Team Member") },
            text = {
                OutlinedTextField(
                    value = state.inviteEmail,
                    onValueChange = viewModel::onInviteEmailChange,
                    label = { Text("Email") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    modifier = Modifier.fillMaxWidth()
                )
            },
            confirmButton = {
                Button(onClick = viewModel::sendInvite, enabled = !state.isInviting) {
                    if (state.isInviting) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text("Send Invite")
                    }
                }
            },
            dismissButton = { TextButton(onClick = viewModel::onDismissInviteDialog) { Text("Cancel") } }
        )
    }
}

/** One team member with their role and a remove button. */
@Composable
fun TeamMemberCard(member: TeamMember, onRemove: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(member.fullName ?: member.email, fontWeight = FontWeight.SemiBold)
            Text("${member.role} · ${member.email}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        IconButton(onClick = onRemove) {
            Icon(Icons.Default.PersonRemove, contentDescription = "Remove member")
        }
    }
}

/** One pending invitation with its status and expiry and a cancel button. */
@Composable
fun PendingInviteCard(invite: TeamInvitation, onCancel: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(invite.email, fontWeight = FontWeight.SemiBold)
            Text("${invite.role} · ${invite.status} · expires ${DateUtils.formatIsoDate(invite.expiresAt)}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        IconButton(onClick = onCancel) {
            Icon(Icons.Default.Close, contentDescription = "Cancel invitation")
        }
    }
}
