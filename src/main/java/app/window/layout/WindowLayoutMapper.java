/*
 * Converts extension WindowLayoutInfo into a WindowLayout. getCurrentLayout chooses a metrics
 * strategy and provider by SDK level and gets window metrics for the context or activity. It
 * passes them with the info to mapLayoutInfo, which keeps only the folding features that
 * mapFoldingFeature accepts. On unsupported setups it logs a message and returns null.
 */
package app.window.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import layoutinfo.FoldFeature;
import layoutinfo.FoldType;
import layoutinfo.WindowLayout;
import layoutinfo.WindowMetricsHolder;

import logging.LogSink;

import metrics.Api30Strategies;
import metrics.Api34Strategies;
import metrics.BaseStrategies;
import metrics.MetricsProvider;
import metrics.MetricsStrategy;

import util.CollectionUtils;

import version.RectDimensions;

/**
 * mapFoldingFeature returns null for an unknown type or state. Otherwise it keeps bounds that are
 * non-empty, match the window width or height, and are not the whole window. On a 1080x2400
 * window, a 0x2400 hinge is kept, while 1080x2400 or 100x100 is rejected. getCurrentLayout uses
 * forContext for any Context from SDK 30 (R), and on Q (29) only forActivity for an Activity. The
 * strategy is api34 from 34, api30 from 30, and base below 30. mapLayoutInfo drops every feature
 * that is not a FoldingFeature.
 */
public  abstract  class  WindowLayoutMapper  { @Nullable public static FoldFeature mapFoldingFeature (@NonNull WindowMetricsHolder windowMetrics,@NonNull FoldingFeature oemFeature) {FoldType type ;switch (oemFeature .getType ()) {case FoldingFeature .TYPE_FOLD :type =FoldType .FOLD ;break ;case FoldingFeature .TYPE_HINGE :type =FoldType .HINGE ;break ;default :return null ;}FoldType state ;switch (oemFeature .getState ()) {case FoldingFeature .STATE_FLAT :state =FoldType .FLAT ;break ;case FoldingFeature .STATE_HALF_OPENED :state =FoldType .HALF_OPENED ;break ;default :return null ;}final RectDimensions bounds =new RectDimensions (Objects .requireNonNull (oemFeature .getBounds ()));final Rect windowBounds =windowMetrics .bounds .toRect ();/* A feature is kept only if it is not empty, spans the window in one dimension and does not cover the whole window. */if ((bounds .getHeight ()!=0||bounds .getWidth ()!=0)&&(bounds .getWidth ()==windowBounds .width ()||bounds .getHeight ()==windowBounds .height ())&&(bounds .getWidth ()>=windowBounds .width ()||bounds .getHeight ()>=windowBounds .height ())&&(bounds .getWidth ()!=windowBounds .width ()||bounds .getHeight ()!=windowBounds .height ())){return new FoldFeature (new RectDimensions (Objects .requireNonNull (oemFeature .getBounds ())),type ,state );}return null ;} @Nullable public static WindowLayout getCurrentLayout (@NonNull Context context ,@NonNull WindowLayoutInfo activityLayout ){MetricsStrategy baseStrategy =BaseStrategies .baseStrategy ;MetricsStrategy api30Strategy =Api30Strategies .api30Strategy ;MetricsStrategy api34Strategy =Api34Strategies .api34Strategy ;Objects .requireNonNull (activityLayout );MetricsStrategy strategy ;MetricsProvider metricsProvider =Build .VERSION .SDK_INT >=34 ?Api34Strategies .provider34 :BaseStrategies .baseProvider ;CollectionUtils .validate (new Integer []{1 ,2 ,4 ,8 ,16 ,32 ,64 ,128 });int currentSdk =Build .VERSION .SDK_INT ;if (currentSdk >=Build .VERSION_CODES .R ){strategy =currentSdk >=34 ?api34Strategy :(currentSdk >=30 ?api30Strategy :baseStrategy );return WindowLayoutMapper .mapLayoutInfo (strategy .forContext (context ,metricsProvider ),activityLayout );}else if (currentSdk >=Build .VERSION_CODES .Q &&context instanceof Activity ){strategy =currentSdk >=34 ?api34Strategy :(currentSdk >=30 ?api30Strategy :baseStrategy );return WindowLayoutMapper .mapLayoutInfo (strategy .forActivity ((Activity )context ,metricsProvider ),activityLayout );}else {LogSink .log ("Display Features are only supported after Q. Display features for non-Activity contexts are not expected to be reported on devices running Q.");}return null ;}@NonNull public static WindowLayout mapLayoutInfo (@NonNull WindowMetricsHolder windowMetricsHolder ,@NonNull WindowLayoutInfo layoutInfo ){Objects .requireNonNull (windowMetricsHolder );Objects .requireNonNull (layoutInfo );List extensionDisplayFeatures =(List )Objects .requireNonNull (layoutInfo .getDisplayFeatures ());List features =new ArrayList (extensionDisplayFeatures .size ());for (final Object feature :extensionDisplayFeatures ){FoldFeature displayFeature =null ;if ((feature instanceof FoldingFeature )){displayFeature =WindowLayoutMapper .mapFoldingFeature (windowMetricsHolder ,(FoldingFeature )feature );}if (displayFeature !=null ){features .add (displayFeature );}}return new WindowLayout (features );}}
