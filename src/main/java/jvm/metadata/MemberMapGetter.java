/*
 * Two-argument function that looks up a MemberSignature in a MemberMaps. The instance with $flags
 * 0 reads valuesBySignature, and every other value reads entriesBySignature.
 */
package jvm.metadata;

import kotlin.jvm.functions.Function2;

public final class MemberMapGetter implements Function2 {
    public static final MemberMapGetter SyntheticMethodFlags = new MemberMapGetter(0);
    public static final MemberMapGetter SyntheticClassFlags = new MemberMapGetter(1);
    public final int $flags;

    public MemberMapGetter(int flags) {
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object maps, Object signature) {
        int flags = this.$flags;
        MemberMaps memberMaps = (MemberMaps) maps;
        MemberSignature memberSignature = (MemberSignature) signature;
        // Any non-zero flag, not just 1, falls to the default branch.
        switch (flags) {
            case 0:
                // The getClass calls throw NullPointerException when either argument is null;
                // wrong argument types fail earlier with ClassCastException.
                memberMaps.getClass();
                memberSignature.getClass();
                return memberMaps.valuesBySignature.get(memberSignature);
            default:
                memberMaps.getClass();
                memberSignature.getClass();
                return memberMaps.entriesBySignature.get(memberSignature);
        }
    }
}
