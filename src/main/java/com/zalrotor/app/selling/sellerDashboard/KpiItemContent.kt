/*
 * Renders one compact KPI card per list index as the item body of a lazy list, called with scope,
 * index, composer and change flags. A card is marked selected when the item's type equals the
 * current value of topSelected. Each card gets a remembered click handler that passes its type to
 * viewModel.setTopKpi, and the handler is rebuilt only when viewModel or item changes.
 */
package com.zalrotor.app.selling.sellerDashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class KpiItemContent(
    private val items: List<KPIData>,
    private val viewModel: SellerDashboardViewModel,
    private val topSelected: State<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // When bits 0x6 of changed are clear, compares scope with the last call and records 4 if
        // it differs or 2 if it is equal.
        if ((changed and 0x6) == 0) {
            dirty =
                dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Index works the same way in bits 0x30: 0x20 if it changed, 0x10 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // The value masked with 0x93 is 146 only when scope and index compared equal (2 plus
        // 0x10), bit 0x80 is set and bit 1 is clear, and that case asks shouldExecute to skip.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val item = items.get(index)
            composer.startReplaceGroup(-749242056)
            sourceInformation(
                composer,
                "C*219@8621L99,219@8555L165:Seller Dashboard Screen.kt#mgnp6h"
            )
            val isSelected = item.type == topSelected.value
            sourceInformationMarkerStart(
                composer,
                1776948265,
                "CC(remember):Seller Dashboard Screen.kt#9igjgp"
            )
            val inputsChanged = composer
                .changedInstance(viewModel) or composer.changedInstance(item)
            var remembered = composer.rememberedValue()
            // Builds a new handler when inputs changed or nothing is stored yet, so a click
            // doesn't act on an old item.
            if (inputsChanged || remembered === Composer.Empty) {
                val f = {
                    viewModel.setTopKpi(item.type)
                }
                composer.updateRememberedValue(f)
                remembered = f
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            KpiCardCompactSingle(item, isSelected, onClick, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
