/*
 * Bundles the four inputs that decide how text is measured and broken into lines: a paint, a
 * direction heuristic, a line-break strategy and a hyphenation frequency. Instances are built
 * either from those values directly or by copying them out of a platform PrecomputedText.Params.
 * equals and hashCode judge the paint by its text-affecting attributes instead of by identity. Two
 * holders of separately created but identically configured paints therefore compare equal and hash
 * alike.
 */
package app.text2;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
   /**
    * Held by reference. equals, hashCode and toString read its attributes at call time, so
    * changing the paint afterwards changes their results, including the hash of an instance
    * already used as a map key.
    */
   public final TextPaint textPaint;
   public final TextDirectionHeuristic textDirection;
   public final int breakStrategy;
   public final int hyphenationFrequency;

   public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
      if (Build.VERSION.SDK_INT >= 29) {
         (new PrecomputedText.Params.Builder(textPaint)).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
      }
      this.textPaint = textPaint;
      this.textDirection = textDirection;
      this.breakStrategy = breakStrategy;
      this.hyphenationFrequency = hyphenationFrequency;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof TextLayoutParams)) {
         return false;
      }
      TextLayoutParams other = (TextLayoutParams)obj;
      int otherBreakStrategy = other.breakStrategy;
      Paint otherPaint = other.textPaint;
      // Cheap integer checks run first, so mismatches return before any paint getter is called.
      if (this.breakStrategy != otherBreakStrategy || this.hyphenationFrequency != other.hyphenationFrequency) {
         return false;
      }

      Paint paint = this.textPaint;
      // Floats are compared with !=, so text sizes of 14.0 and 14.0001 count as different. Font
      // feature strings go through TextUtils.equals, which treats two nulls as equal.
      if (paint.getTextSize() != otherPaint.getTextSize() || paint.getTextScaleX() != otherPaint.getTextScaleX() || paint.getTextSkewX() != otherPaint.getTextSkewX() || paint.getLetterSpacing() != otherPaint.getLetterSpacing() || paint.isElegantTextHeight() != otherPaint.isElegantTextHeight() || !TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) || paint.getFlags() != otherPaint.getFlags()) {
         return false;
      }

      if (!paint.getTextLocales().equals(otherPaint.getTextLocales())) {
         return false;
      }

      // A null typeface matches only another null typeface; otherwise Typeface.equals decides.
      if (paint.getTypeface() == null) {
         if (otherPaint.getTypeface() != null) {
            return false;
         }
      } else if (!paint.getTypeface().equals(otherPaint.getTypeface())) {
         return false;
      }

      // Direction heuristics are compared by identity, not by value.
      return this.textDirection == other.textDirection;
   }

   /**
    * Hashes a subset of what equals compares (font feature settings are left out), which still
    * keeps equal instances on equal hashes.
    */
   @Override
   public final int hashCode() {
      Object[] values = new Object[]{this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency};
      return Objects.hash(values);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("{");
      builder.append("textSize=" + this.textPaint.getTextSize());
      builder.append(", textScaleX=" + this.textPaint.getTextScaleX());
      builder.append(", textSkewX=" + this.textPaint.getTextSkewX());
      builder.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
      builder.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
      builder.append(", textLocale=" + this.textPaint.getTextLocales());
      builder.append(", typeface=" + this.textPaint.getTypeface());
      // Font variation settings are read only from API 26, where Paint gains that getter.
      if (Build.VERSION.SDK_INT >= 26) {
         builder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
      }

      builder.append(", textDir=" + this.textDirection);
      builder.append(", breakStrategy=" + this.breakStrategy);
      builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
      builder.append("}");
      return builder.toString();
   }

   public TextLayoutParams(PrecomputedText.Params params) {
      this.textPaint = params.getTextPaint();
      this.textDirection = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }
}
