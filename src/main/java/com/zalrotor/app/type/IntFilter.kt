package com.zalrotor.app.type

import app.community.state.g_2
import app.community.state.h_2

/**
 * Filter > Integers
 *
 * @param eq  is equal to
 * @param gt  is greater than
 * @param gte is greater than or equal to
 * @param `in` is a member of
 * @param `is` is null or not null
 * @param lt  is less than
 * @param lte is less than or equal to
 * @param neq is not equal to
 */
public data class IntFilter(
  public val eq: h_2<Any?> = g_2,
  public val gt: h_2<Any?> = g_2,
  public val gte: h_2<Any?> = g_2,
  public val `in`: h_2<Any?> = g_2,
  public val `is`: h_2<Any?> = g_2,
  public val lt: h_2<Any?> = g_2,
  public val lte: h_2<Any?> = g_2,
  public val neq: h_2<Any?> = g_2,
)
