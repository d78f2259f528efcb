package com.zalrotor.app.type

import app.community.state.g_2
import app.community.state.h_2

/**
 * Filter > IDs
 *
 * @param eq  is equal to
 */
public data class IDFilter(
  public val eq: h_2<Any?> = g_2,
)
