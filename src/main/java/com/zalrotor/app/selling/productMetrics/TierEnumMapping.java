/*
 * Builds two lookup arrays at class load, sized to the TimeRange and DashboardMetric constant
 * counts. In each, slot i holds the case number i + 1, and any slot left unset stays 0.
 */
package com.zalrotor.app.selling.productMetrics;

import app.chart.DashboardMetric;
import app.chart.TimeRange;

/** Ordinal lookup table for switches over enum values. */
public abstract class TierEnumMapping {

  /**
   * Holds the array built from DashboardMetric, whose slots 0 to 4 map to 1 to 5; for example,
   * ordinal 3 reads 4.
   */
  public static final int[] $SwitchMap$chart$TimeRange;

  static {
    int[] timeRangeMap = new int[TimeRange.values().length];
    try {
      timeRangeMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      timeRangeMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      timeRangeMap[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      timeRangeMap[3] = 4;
    } catch (NoSuchFieldError e) {}
    int[] kpiTypeMap = new int[DashboardMetric.values().length];
    try {
      kpiTypeMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      kpiTypeMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      kpiTypeMap[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      kpiTypeMap[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      kpiTypeMap[4] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$chart$TimeRange = kpiTypeMap;
  }
}
