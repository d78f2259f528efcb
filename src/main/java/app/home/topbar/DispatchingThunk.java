/*
 * Zero-argument callback that carries one int and two objects and does one of four jobs chosen by
 * kind. It either picks a top-bar tab or navigates, builds an array of serial descriptors, writes
 * two Compose states, or calls Http2Connection.b. The Http2Connection constructor fixes kind 3.
 * The general constructor takes the int first and the kind second, so argument order matters at
 * call sites.
 */
package app.home.topbar;

import androidx.compose.runtime.MutableState;

import app.community.presentation.CommunityScreensKt;

import cf.i_2;

import com.zalrotor.app.navigation.ZalrotorRoute;

import ef.e1_2;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.internal.http2.Http2Connection;

import sd.f_2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DispatchingThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 selectTab = (Function1) this.firstArg;
                Function1 navigate = (Function1) this.secondArg;
                int selected = this.intArg;
                // intArg 0 selects tab 0, intArg 1 selects tab 1, intArg 2 navigates to a
                // CommunityVideosRoute, and any other value does nothing. Every path returns Unit.
                if (selected != 0) {
                    if (selected != 1) {
                        if (selected == 2) {
                            navigate.invoke(new ZalrotorRoute.CommunityVideosRoute(0, null, null, null, null, null, null, null, false, null, 1022, null));
                        }
                    } else {
                        selectTab.invoke(1);
                    }
                } else {
                    selectTab.invoke(0);
                }
                return Unit.INSTANCE;
            case 1:
                String serialName = (String) this.firstArg;
                e1_2 serialDescriptor = (ef.z) this.secondArg;
                int count = this.intArg;
                // One child descriptor is made per element. With serialName "Foo" and count 2, the
                // names are "Foo." plus e[0] and "Foo." plus e[1], each built with an empty
                // descriptor array. e must hold at least count entries, or the loop throws
                // ArrayIndexOutOfBoundsException.
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int position = 0; position < count; position++) {
                    descriptors[position] = f_2.m(serialName + '.' + serialDescriptor.e[position], i_2.m, new SerialDescriptor[0]);
                }
                return descriptors;
            case 2:
                MutableState valueState = (MutableState) this.firstArg;
                MutableState flagState = (MutableState) this.secondArg;
                CommunityScreensKt.setStateInt(valueState, this.intArg);
                CommunityScreensKt.setStateFlag(flagState, true);
                return Unit.INSTANCE;
            // Kind 3, and any other unmatched kind, reaches this branch and returns whatever
            // Http2Connection.b returns.
            default:
                Http2Connection http2Connection = (Http2Connection) this.firstArg;
                List list = (List) this.secondArg;
                return Http2Connection.b(http2Connection, this.intArg, list);
        }
    }

    public DispatchingThunk(Http2Connection http2Connection, int intArg, List list) {
        this.kind = 3;
        this.firstArg = http2Connection;
        this.intArg = intArg;
        this.secondArg = list;
    }

    public DispatchingThunk(int intArg, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.intArg = intArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
