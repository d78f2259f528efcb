/*
 * Holds a panel's observable Compose state: initial and paint are delegated state, while subjects
 * and journals are exposed as MutableState objects read through value.
 */
package app.state2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import panel.PanelPaint
import panel.PanelSelection
import panel.PanelStart

internal class PanelState(paint: PanelPaint, subjects: List<*>, journals: List<*>) {

    var initial by mutableStateOf(PanelStart)
    var paint by mutableStateOf(paint)
    /**
     * This is a plain field, so setting it does not trigger recomposition.
     */
    var selected: PanelSelection? = null

    val subjects = mutableStateOf(subjects)
    val journals = mutableStateOf(journals)
}
