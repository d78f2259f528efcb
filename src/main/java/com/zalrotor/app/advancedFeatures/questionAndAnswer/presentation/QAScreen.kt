/*
 * Lays out a scrolling list of question cards, with a floating button pinned to the bottom-right
 * corner above it. The list shows exactly the questions passed in, in order and keyed by id. A
 * card click calls onNavigate and a button press calls onAsk, so this screen keeps no state of its
 * own.
 */
package com.zalrotor.app.advancedFeatures.questionAndAnswer.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * The tech forum's questions page: one card per question (title, author and time, likes, answers,
 * solved); a card opens the question's detail. The "Ask a Question" button calls onAsk. No file
 * of the app holds a source of questions, so the list is what the caller passes.
 */
@Composable
fun QAScreen(
    onNavigate: (ZalrotorRoute) -> Unit,
    questions: List<Question> = emptyList(),
    onAsk: () -> Unit = {},
) {
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys must be unique within the list; Compose's lazy list throws when two items share
            // a key. Every card sends the same ZalrotorRoute.QuestionDetail value, without the
            // question's id.
            items(questions, key = { it.id }) { question ->
                QuestionCard(question) { onNavigate(ZalrotorRoute.QuestionDetail) }
            }
        }
        // Placed inside the Box after the list, so it is drawn above the cards and stays put while
        // they scroll.
        FloatingActionButton(
            onClick = onAsk,
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            content = ComposableSingletonsQuestionAndAnswer.`lambda-1`,
        )
    }
}

@Composable
private fun QuestionCard(question: Question, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clickable(onClick = onClick),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(question.title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            // Author and timestamp are shown exactly as stored, joined by a middle dot.
            Text("${question.author} · ${question.timestamp}", color = Color.Gray, fontSize = 12.sp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ComposableSingletonsQuestionAndAnswer.`lambda-2`()
                Text("${question.likes}")
                Text("${question.answers} answers")
                // The Solved label appears only for solved questions; unsolved ones show just the
                // counts.
                if (question.solved) Text("Solved", color = Color(0xFF22C55E), fontWeight = FontWeight.Bold)
            }
        }
    }
}
