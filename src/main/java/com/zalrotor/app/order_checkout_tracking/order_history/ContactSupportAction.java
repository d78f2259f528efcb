package com.zalrotor.app.order_checkout_tracking.order_history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactSupportAction implements Function0 {
    public final int kind;               // 0 = email, otherwise phone
    public final Context context;
    public final MutableState showDialog;

    public ContactSupportAction(Context context, MutableState showDialog, int kind) {
        this.kind = kind;
        this.context = context;
        this.showDialog = showDialog;
    }

    /**
     * Both branches close the dialog before launching, so it stays dismissed even if startActivity
     * throws ActivityNotFoundException because no app can handle the intent.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                showDialog.setValue(false);
                Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@shop.example"));
                context.startActivity(emailIntent);
                return Unit.INSTANCE;
            default:
                showDialog.setValue(false);
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:0700000000"));
                context.startActivity(dialIntent);
                return Unit.INSTANCE;
        }
    }
}
