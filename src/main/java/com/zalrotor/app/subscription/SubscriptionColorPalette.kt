package com.zalrotor.app.subscription

import androidx.compose.ui.graphics.Color

/**
 * Color set for the subscription screens; the constructor argument picks the variant. The getters
 * keep plain names so that Java reads them as packed longs (getX()).
 */
class SubscriptionColorPalette(i: Int = 0) {

  @get:JvmName("getBackgroundColor") val backgroundColor: Color

  @get:JvmName("getErrorColor") val errorColor: Color
  @get:JvmName("getOnSurfaceColor") val onSurfaceColor: Color
  @get:JvmName("getOutlineColor") val outlineColor: Color
  @get:JvmName("getPrimaryColor") val primaryColor: Color
  @get:JvmName("getSecondaryColor") val secondaryColor: Color
  @get:JvmName("getSurfaceColor") val surfaceColor: Color
  @get:JvmName("getTertiaryColor") val tertiaryColor: Color

  init {
    // Variants 1 and 2 are explicit; any other value, 0 included, gets the default set.
    when (i) {
      1 -> {
        // Variant 1 and the default share primary through onSurface and differ only in outline,
        // background and error.
        this.primaryColor = Color(4278914836L)
        this.secondaryColor = Color(4279638818L)
        this.tertiaryColor = Color(4281349693L)
        this.surfaceColor = Color(4293981948L)
        this.onSurfaceColor = Color(4287337630L)
        this.outlineColor = Color(4281303543L)
        this.backgroundColor = Color(4279286145L)
        this.errorColor = Color(4293870660L)
        Color(4279046423L)
      }
      2 -> {
        this.primaryColor = Color(4278914836L)
        this.secondaryColor = Color(4279638818L)
        // Primary and secondary stay the same; surface, onSurface and outline take the values that
        // variant 1 uses one role earlier.
        this.tertiaryColor = Color(4279046423L)
        this.surfaceColor = Color(4281349693L)
        this.onSurfaceColor = Color(4293981948L)
        this.outlineColor = Color(4287337630L)
        this.backgroundColor = Color(4282090230L)
        this.errorColor = Color(4280518198L)
      }
      else -> {
        this.primaryColor = Color(4278914836L)
        this.secondaryColor = Color(4279638818L)
        this.tertiaryColor = Color(4281349693L)
        this.surfaceColor = Color(4293981948L)
        this.onSurfaceColor = Color(4287337630L)
        this.outlineColor = Color(4294286859L)
        this.backgroundColor = Color(4280518198L)
        this.errorColor = Color(4281303543L)
      }
    }
  }
}
