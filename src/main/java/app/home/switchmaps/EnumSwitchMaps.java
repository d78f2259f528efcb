/*
 * Builds tables in a static initializer that map enum ordinals to case labels, one table each for
 * the imported mc enums and for ha.d_2. Each table is sized by its enum's values() length.
 * Ordinals 0, 1 and 2 (and 3 for r0_2) get labels counting up from 1, and any slot left unset
 * stays 0. Only two of the tables are stored in public fields; the others stay local to the
 * initializer.
 */
package app.home.switchmaps;

import mc.f1_2;
import mc.r0_2;
import mc.s_2;
import mc.t_2;
import mc.y0_2;
import mc.y_2;

/** Maps enum ordinals to the case labels used by enum switches. */
public abstract class EnumSwitchMaps {

	public static final int[] $SwitchMap$mc$y0_2;
	public static final int[] $SwitchMap$ha$d_2;

	static {
		int[] is = new int[y0_2.values().length];
		// Each write sits in its own try, so a NoSuchFieldError from one entry leaves the other
		// entries filled.
		try {
			is[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is[2] = 3;
		} catch (NoSuchFieldError e) {}
		int[] is1 = new int[r0_2.values().length];
		try {
			is1[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is1[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is1[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			is1[3] = 4;
		} catch (NoSuchFieldError e) {}
		int[] is2 = new int[f1_2.values().length];
		try {
			is2[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is2[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is2[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$mc$y0_2 = is2;
		// Example: a switch that reads ordinal 1 from $SwitchMap$ha$d_2 gets label 2, and ordinal
		// 2 gets label 3.
		int[] is3 = new int[ha.d_2.values().length];
		try {
			is3[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is3[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is3[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$ha$d_2 = is3;
		int[] is4 = new int[s_2.values().length];
		try {
			is4[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is4[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is4[2] = 3;
		} catch (NoSuchFieldError e) {}
		int[] is5 = new int[t_2.values().length];
		try {
			is5[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is5[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is5[2] = 3;
		} catch (NoSuchFieldError e) {}
		int[] is6 = new int[y_2.values().length];
		try {
			is6[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is6[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is6[2] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
