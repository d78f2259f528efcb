/*
 * Renders a read-only view of one Question, with no state and no callbacks: every line comes
 * straight from the question's fields, and a null question short-circuits to a centered
 * placeholder.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.advancedFeatures.questionAndAnswer.presentation.Question

/**
 * One forum question: title, author and time, likes, answers and whether it is solved. The
 * QuestionDetail route carries no question, so from the route this shows that none was given.
 */
@Composable
fun QuestionDetailScreen(question: Question? = null) {
    // Null is the default, so a call with no argument lands here; the early return keeps the
    // detail layout from running without a question.
    if (question == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("No question selected", color = Color.Gray)
        }
        return
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(question.title, fontWeight = FontWeight.Bold, fontSize = 20.sp)
        // The author and timestamp are shown as given, joined by a middle dot.
        Text("${question.author} · ${question.timestamp}", color = Color.Gray, fontSize = 12.sp)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Filled.ThumbUp, contentDescription = "Like", tint = Color(0xFF64B5F6))
            // The like count appears as a bare number next to the thumb icon.
            Text("${question.likes}")
            Text("${question.answers} answers")
            // Only a solved question gets the label; an unsolved one shows nothing here.
            if (question.solved) Text("Solved", color = Color(0xFF22C55E), fontWeight = FontWeight.Bold)
        }
    }
}
