/*
 * Holds one yearly offset-transition rule and converts it to and from a compact binary form. write
 * packs the month, day-of-month indicator, day of week, time code, time definition and three
 * offset codes into one int. It then appends up to four extra ints for values those codes cannot
 * hold. read unpacks the int, reads the extra ints in the same order, validates the result and
 * builds the rule. Java serialization is routed through writeReplace, and equals, hashCode and
 * toString work over the same nine fields.
 */
package j$.time.zone;

import j$.time.DayOfWeek;
import j$.time.LocalTime;
import j$.time.Month;
import j$.time.ZoneOffset;
import j$.time.temporal.ChronoField;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;

public final class ZoneOffsetTransitionRule implements Serializable {
    private static final long serialVersionUID = 6889046316657758795L;
    /**
     * A signed day selector: positive values are a day of the month, -1 is the last day, and other
     * negatives count back from it, as toString spells out. read accepts -28 to 31, excluding
     * zero.
     */
    public final byte dayOfMonthIndicator;
    public final DayOfWeek dayOfWeek;
    public final Month month;
    public final ZoneOffset offsetAfter;
    public final ZoneOffset offsetBefore;
    public final ZoneOffset standardOffset;
    public final LocalTime time;
    /**
     * When true, the rule fires at 24:00 and time holds midnight; read rejects the flag with any
     * other time.
     */
    public final boolean timeEndOfDay;
    public final TimeDefinition timeDefinition;

    public static ZoneOffsetTransitionRule read(DataInput in) throws IOException {
        DayOfWeek dayOfWeekW;
        ZoneOffset zoneOffsetOfTotalSeconds;
        ZoneOffset zoneOffsetOfTotalSeconds2;
        LocalTime localTimeU;
        // The header bit layout matches write: month in bits 28-31, day indicator plus 32 in
        // 22-27, day-of-week value (0 for none) in 19-21, hour code in 14-18, time-definition
        // ordinal in 12-13, standard offset code in 4-11, before code in 2-3 and after code in
        // 0-1.
        int i = in.readInt();
        Month monthOf = Month.of(i >>> 28);
        // Subtracting 32 undoes the bias that write adds, so a stored 31 gives the indicator -1.
        int i2 = ((264241152 & i) >>> 22) - 32;
        int i3 = (i & 3670016) >>> 19;
        if (i3 == 0) {
            dayOfWeekW = null;
        } else {
            dayOfWeekW = DayOfWeek.w(i3);
        }
        int i4 = (i & 507904) >>> 14;
        // The two-bit value indexes TimeDefinition.values(), so decoding depends on the enum
        // keeping the declaration order it had when the data was written.
        TimeDefinition timeDefinition = TimeDefinition.values()[(i & 12288) >>> 12];
        int i5 = (i & 4080) >>> 4;
        int i6 = (i & 12) >>> 2;
        int i7 = i & 3;
        boolean z = false;
        // Code 31 means the time was not a whole hour, so the exact second of day follows in an
        // extra int. For example, 9000 gives 9000/3600 = 2 hours and remainder 1800/60 = 30
        // minutes, 0 seconds, which is 02:30.
        if (i4 == 31) {
            int i8 = in.readInt();
            Objects.requireNonNull(LocalTime.MIN);
            int i9 = (int) (i8 / 3600);
            int i10 = i8 - (i9 * 3600);
            int i11 = (int) (i10 / 60);
            int i12 = i10 - (i11 * 60);
            ChronoField.SECOND_OF_DAY.Y(i8);
            localTimeU = LocalTime.w(i9, i11, i12, 0);
        } else {
            // Hour code 24 marks end of day; modulo 24 turns it into hour 0 so time is midnight,
            // while the flag is set further down.
            int i13 = i4 % 24;
            ChronoField.HOUR_OF_DAY.Y(i13);
            localTimeU = LocalTime.e[i13];
        }
        // Code 255 means the standard offset is not a multiple of 15 minutes and its total seconds
        // follow. Otherwise, for example, code 132 gives (132 - 128) * 900 = 3600, which is
        // +01:00.
        if (i5 == 255) {
            zoneOffsetOfTotalSeconds = ZoneOffset.ofTotalSeconds(in.readInt());
        } else {
            zoneOffsetOfTotalSeconds = ZoneOffset.ofTotalSeconds((i5 - 128) * 900);
        }
        // Codes 0-2 give offsets of standard plus 0, 30 or 60 minutes, while code 3 means an extra
        // int holding the full total seconds, not a difference. Extra ints must be read in the
        // order write emits them: time, standard, before, after.
        if (i6 == 3) {
            zoneOffsetOfTotalSeconds2 = ZoneOffset.ofTotalSeconds(in.readInt());
        } else {
            zoneOffsetOfTotalSeconds2 = ZoneOffset.ofTotalSeconds(zoneOffsetOfTotalSeconds.getTotalSeconds() + (i6 * 1800));
        }
        ZoneOffset zoneOffsetOfTotalSeconds3 = i7 == 3 ? ZoneOffset.ofTotalSeconds(in.readInt()) : ZoneOffset.ofTotalSeconds(zoneOffsetOfTotalSeconds.getTotalSeconds() + (i7 * 1800));
        if (i4 == 24) {
            z = true;
        }
        Objects.requireNonNull(monthOf, "month");
        Objects.requireNonNull(localTimeU, "time");
        Objects.requireNonNull(timeDefinition, "timeDefnition");
        Objects.requireNonNull(zoneOffsetOfTotalSeconds, "standardOffset");
        Objects.requireNonNull(zoneOffsetOfTotalSeconds2, "offsetBefore");
        Objects.requireNonNull(zoneOffsetOfTotalSeconds3, "offsetAfter");
        // Validation runs only after all extra ints are consumed, so a rejected rule still leaves
        // the input positioned past its data.
        if (i2 < -28 || i2 > 31 || i2 == 0) {
            throw new IllegalArgumentException("Day of month indicator must be between -28 and 31 inclusive excluding zero");
        }
        if (z && !localTimeU.equals(LocalTime.MIDNIGHT)) {
            throw new IllegalArgumentException("Time must be midnight when end of day flag is true");
        }
        if (localTimeU.getNano() != 0) {
            throw new IllegalArgumentException("Time's nano-of-second must be zero");
        }
        return new ZoneOffsetTransitionRule(monthOf, i2, dayOfWeekW, localTimeU, z, timeDefinition, zoneOffsetOfTotalSeconds, zoneOffsetOfTotalSeconds2, zoneOffsetOfTotalSeconds3);
    }

    public ZoneOffsetTransitionRule(Month month, int i, DayOfWeek dayOfWeek, LocalTime localTime, boolean z, TimeDefinition timeDefinition, ZoneOffset zoneOffset, ZoneOffset zoneOffset2, ZoneOffset zoneOffset3) {
        this.month = month;
        // The indicator is cast to a byte here without a range check; read is where the -28 to 31
        // range is enforced.
        this.dayOfMonthIndicator = (byte) i;
        this.dayOfWeek = dayOfWeek;
        this.time = localTime;
        this.timeEndOfDay = z;
        this.timeDefinition = timeDefinition;
        this.standardOffset = zoneOffset;
        this.offsetBefore = zoneOffset2;
        this.offsetAfter = zoneOffset3;
    }

    /**
     * Direct deserialization is always refused, because the serialized form is the object
     * writeReplace returns; a stream holding this class itself is rejected.
     */
    private void readObject(ObjectInputStream s) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        return new a_2((byte) 3, this);
    }

    public final void write(DataOutput out) throws IOException {
        int totalSeconds;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        // End of day is encoded as second 86400, a whole hour, so it takes hour code 24 rather
        // than the extra-int path.
        if (this.timeEndOfDay) {
            totalSeconds = 86400;
        } else {
            totalSeconds = this.time.toSecondOfDay();
        }
        int totalSeconds2 = this.standardOffset.getTotalSeconds();
        // The before and after offsets are encoded as differences from the standard offset. For
        // example, standard +01:00 and after +02:00 gives 3600, which is code 2.
        int totalSeconds3 = this.offsetBefore.getTotalSeconds() - totalSeconds2;
        int totalSeconds4 = this.offsetAfter.getTotalSeconds() - totalSeconds2;
        if (totalSeconds % 3600 == 0) {
            if (this.timeEndOfDay) {
                i = 24;
            } else {
                i = this.time.getHour();
            }
        } else {
            i = 31;
        }
        // For example, -05:00 is -18000 seconds or -20 quarters, so its code is 108. With offsets
        // limited to plus or minus 18 hours, the codes stay within 56 to 200 and never reach the
        // 255 sentinel.
        if (totalSeconds2 % 900 == 0) {
            i2 = (totalSeconds2 / 900) + 128;
        } else {
            i2 = 255;
        }
        if (totalSeconds3 != 0 && totalSeconds3 != 1800 && totalSeconds3 != 3600) {
            i3 = 3;
        } else {
            i3 = totalSeconds3 / 1800;
        }
        if (totalSeconds4 != 0 && totalSeconds4 != 1800 && totalSeconds4 != 3600) {
            i4 = 3;
        } else {
            i4 = totalSeconds4 / 1800;
        }
        DayOfWeek dayOfWeek = this.dayOfWeek;
        if (dayOfWeek == null) {
            i5 = 0;
        } else {
            i5 = dayOfWeek.getValue();
        }
        // Each part lands in its own bit range, so the sum equals a bitwise OR; a day-of-week
        // value of 0 stands for none.
        out.writeInt((this.month.getValue() << 28) + ((this.dayOfMonthIndicator + 32) << 22) + (i5 << 19) + (i << 14) + (this.timeDefinition.ordinal() << 12) + (i2 << 4) + (i3 << 2) + i4);
        // Extra ints follow only for fields whose code is a sentinel, in the fixed order that read
        // expects.
        if (i == 31) {
            out.writeInt(totalSeconds);
        }
        if (i2 == 255) {
            out.writeInt(totalSeconds2);
        }
        if (i3 == 3) {
            out.writeInt(this.offsetBefore.getTotalSeconds());
        }
        if (i4 == 3) {
            out.writeInt(this.offsetAfter.getTotalSeconds());
        }
    }

    @Override
    public final boolean equals(Object otherRule) {
        if (otherRule == this) {
            return true;
        }
        if (!(otherRule instanceof ZoneOffsetTransitionRule)) {
            return false;
        }
        ZoneOffsetTransitionRule zoneOffsetTransitionRule = (ZoneOffsetTransitionRule) otherRule;
        // All nine fields must match, and month, day of week and time definition are enums, so
        // reference comparison suffices for them.
        if (this.month != zoneOffsetTransitionRule.month || this.dayOfMonthIndicator != zoneOffsetTransitionRule.dayOfMonthIndicator || this.dayOfWeek != zoneOffsetTransitionRule.dayOfWeek || this.timeDefinition != zoneOffsetTransitionRule.timeDefinition || !this.time.equals(zoneOffsetTransitionRule.time) || this.timeEndOfDay != zoneOffsetTransitionRule.timeEndOfDay || !this.standardOffset.equals(zoneOffsetTransitionRule.standardOffset) || !this.offsetBefore.equals(zoneOffsetTransitionRule.offsetBefore) || !this.offsetAfter.equals(zoneOffsetTransitionRule.offsetAfter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iOrdinal;
        // The end-of-day flag adds 1 to the second of day so that 24:00 hashes differently from
        // 00:00. The shifted fields are summed and then XORed with the three offset hashes.
        int secondOfDay = (this.time.toSecondOfDay() + (this.timeEndOfDay ? 1 : 0)) << 15;
        int iOrdinal2 = (this.dayOfMonthIndicator + 32) << 5;
        DayOfWeek dayOfWeek = this.dayOfWeek;
        if (dayOfWeek == null) {
            // 7 stands for no day of week, one past the ordinals 0-6 of the seven days.
            iOrdinal = 7;
        } else {
            iOrdinal = dayOfWeek.ordinal();
        }
        return (secondOfDay + (this.month.ordinal() << 11) + iOrdinal2 + (iOrdinal << 2) + this.timeDefinition.ordinal()) ^ this.standardOffset.hashCode() ^ this.offsetBefore.hashCode() ^ this.offsetAfter.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransitionRule[");
        // Labels the rule Gap when offsetAfter.b exceeds offsetBefore.b, and Overlap otherwise,
        // equal values included.
        if (this.offsetAfter.b - this.offsetBefore.b > 0) {
            sb.append("Gap ");
        } else {
            sb.append("Overlap ");
        }
        sb.append(this.offsetBefore);
        sb.append(" to ");
        sb.append(this.offsetAfter);
        sb.append(", ");
        DayOfWeek dayOfWeek = this.dayOfWeek;
        if (dayOfWeek != null) {
            // -1 reads as the last day of the month, and other negatives are shown as last day
            // minus (-indicator - 1), so -3 prints last day minus 2. Positive values print, for
            // example, SUNDAY on or after MARCH 25.
            byte b = this.dayOfMonthIndicator;
            if (b == -1) {
                sb.append(dayOfWeek.name());
                sb.append(" on or before last day of ");
                sb.append(this.month.name());
            } else if (b < 0) {
                sb.append(dayOfWeek.name());
                sb.append(" on or before last day minus ");
                sb.append((-this.dayOfMonthIndicator) - 1);
                sb.append(" of ");
                sb.append(this.month.name());
            } else {
                sb.append(dayOfWeek.name());
                sb.append(" on or after ");
                sb.append(this.month.name());
                sb.append(' ');
                sb.append((int) this.dayOfMonthIndicator);
            }
        } else {
            // Without a day of week, the rule names a fixed date such as MARCH 25.
            sb.append(this.month.name());
            sb.append(' ');
            sb.append((int) this.dayOfMonthIndicator);
        }
        sb.append(" at ");
        sb.append(this.timeEndOfDay ? "24:00" : this.time.toString());
        sb.append(" ");
        sb.append(this.timeDefinition);
        sb.append(", standard offset ");
        sb.append(this.standardOffset);
        sb.append(']');
        return sb.toString();
    }
}
