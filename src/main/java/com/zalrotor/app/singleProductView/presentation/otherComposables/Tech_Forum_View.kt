/*
 * Builds a swipeable community screen with three pages: page 1 shows QAScreen, page 2 shows
 * ObteTecScreen, and page 0 has no content. A single PagerState drives both the pager body and the
 * large top bar, so the bar's title, search field and selected filter chip all follow whichever
 * page is current. Chip clicks and the "TF" badge scroll the pager from a remembered coroutine
 * scope. Both search fields write into one shared text state. The home button and ObteTecScreen's
 * back action both leave through onNavigate with ZalrotorRoute.Home.
 */
package com.zalrotor.app.singleProductView.presentation.otherComposables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.obteTec.presentation.ObteTecComposables.ObteTecScreen
import com.zalrotor.app.advancedFeatures.obteTec.presentation.SearchBar
import com.zalrotor.app.advancedFeatures.questionAndAnswer.presentation.QAScreen
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.ui.theme.darkBackground
import com.zalrotor.app.ui.theme.lightBackground

import kotlinx.coroutines.launch

/**
 * The opt-in is required because sharedBounds and rememberSharedContentState are experimental
 * shared-transition APIs; the SharedTransitionScope receiver is what makes them callable here.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.TechForumNavigation(onNavigate: (ZalrotorRoute) -> Unit, animatedVisibilityScope: AnimatedVisibilityScope) {
    // Both page headers read and write this one remembered value, so text typed on page 1 is still
    // in the field after moving to page 2 and back; it starts empty and is lost once this
    // composable leaves composition.
    val searchState = remember { mutableStateOf("") }
    // The page count is 3, so the valid indices are 0 to 2. No initial page is given, so the pager
    // opens on page 0, which has no top bar and no content branch.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // animateScrollToPage is a suspend function, so every click handler below launches it in this
    // scope. The scope is tied to this composable, which cancels a running scroll when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // sharedBounds with the key "community" lets the transition match this scaffold's bounds with
    // a caller element that uses the same key in the same SharedTransitionScope, animating between
    // them through animatedVisibilityScope.
    Scaffold(
        modifier = Modifier.Companion
            .sharedBounds(rememberSharedContentState(key = "community"), animatedVisibilityScope = animatedVisibilityScope),
        topBar = {
            // No top bar on the first page
            if (pagerState.currentPage != 0)
                LargeTopAppBar(
                    title = {
                        Column {
                            // The enclosing check already excludes page 0, so only pages 1 and 2
                            // need title content; any other index would leave the title empty.
                            // Because currentPage changes partway through a swipe, the header can
                            // switch before the pager fully settles.
                            when (pagerState.currentPage) {
                                // The page-1 header stacks a row holding the badge and the title
                                // above the question search field. The 16dp end padding and 8dp
                                // bottom padding keep it clear of the action chips and the pager.
                                1 ->

                                    // 1. Condensed Header Row with Search
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                                    ) {
                                        // Start arrangement pins the badge at the left edge. The
                                        // inner row then takes whatever width the badge leaves
                                        // over.
                                        Row(
                                            modifier = Modifier.Companion.fillMaxWidth(),
                                            verticalAlignment = Alignment.Companion.CenterVertically,
                                            horizontalArrangement = Arrangement.Start
                                        ) {
                                            // Tapping the badge animates back to page 0, and the
                                            // top bar disappears there because of the currentPage
                                            // check above.
                                            Text(
                                                text = "TF",
                                                modifier = Modifier.Companion
                                                    .background(darkBackground, CircleShape)
                                                    .clip(RoundedCornerShape(2.dp))
                                                    .padding(horizontal = 2.dp)
                                                    .clickable { scope.launch { pagerState.animateScrollToPage(0) } },
                                                color = Color.Companion.White,
                                                fontSize = 14.sp
                                            )
                                            // A Row measures its unweighted children one after
                                            // another, so fillMaxWidth here receives only the
                                            // width left after the badge. The title is therefore
                                            // centred in that remaining space, not across the
                                            // whole bar.
                                            Row(
                                                modifier = Modifier.Companion.fillMaxWidth(),
                                                verticalAlignment = Alignment.Companion.CenterVertically,
                                                horizontalArrangement = Arrangement.Center
                                            ) {
                                                // The title is hard-coded white instead of taking
                                                // titleContentColor from the bar colours set below.
                                                Text(
                                                    text = "Ask The Community",
                                                    color = Color.Companion.White,
                                                    fontSize = 22.sp,
                                                    fontWeight = FontWeight.Companion.Bold,
                                                )
                                            }
                                        }
                                        // 2. Search bar
                                        SearchBar(searchState.value, onValueChange = { searchState.value = it }, "Search Questions")
                                    }

                                // The page-2 header has no badge row, only a centred title above a
                                // search field whose hint names model, name or battery. It writes
                                // into the same searchState as page 1.
                                2 -> // 1. Header with Search
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                                    ) {
                                        // align(CenterHorizontally) is the ColumnScope modifier,
                                        // so the title is centred inside the padded column, whose
                                        // end padding shifts that centre slightly left.
                                        Text(
                                            text = "Device Lookup",
                                            modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
                                            color = Color.Companion.White,
                                            fontSize = 22.sp,
                                            fontWeight = FontWeight.Companion.Bold,
                                        )
                                        // 2. Search bar
                                        SearchBar(searchState.value, onValueChange = { searchState.value = it }, "Search by Model, Name, or Battery...")
                                    }
                            }
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            onNavigate(ZalrotorRoute.Home)
                        }) {
                        }
                    },
                    actions = {
                        IconButton(onClick = { }) {
                        }
                        FilterChip(
                            selected = pagerState.currentPage == 1,
                            onClick = { scope.launch { pagerState.animateScrollToPage(1) } },
                            label = {
                            },
                            modifier = Modifier.Companion
                                .padding(horizontal = 4.dp, vertical = 0.dp)
                                .height(36.dp), // Fix height
                            enabled = true,
                            leadingIcon = {
                            },
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = Color.Companion.Red.copy(alpha = 0.6f)
                            )
                        )

                        FilterChip(
                            selected = pagerState.currentPage == 2,
                            onClick = { scope.launch { pagerState.animateScrollToPage(2) } },
                            label = {
                            },
                            modifier = Modifier.Companion
                                .padding(horizontal = 4.dp, vertical = 0.dp)
                                .height(36.dp), // Fix height
                            enabled = true,
                            leadingIcon = {
                            },
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = Color.Companion.Red.copy(alpha = 0.6f)
                            ),
                        )
                    },
                    colors = TopAppBarDefaults.largeTopAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                )
        },
        content = { innerPadding ->
            // HorizontalPager switches between the QA and ObteTec screens.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .background(lightBackground)
                    .padding(innerPadding),
                pageSpacing = 5.dp
            ) { page ->
                when (page) {
                    // QAScreen receives the same onNavigate callback, so its navigation requests
                    // go straight to the caller. Page 0 matches no branch, so that pager page
                    // renders nothing.
                    1 -> QAScreen(onNavigate)
                    // The back action goes to Home, the same destination as the top bar's
                    // navigation icon, rather than returning to an earlier pager page.
                    2 -> ObteTecScreen(onBack = { onNavigate(ZalrotorRoute.Home) })
                }

            }
        }
    )
}
