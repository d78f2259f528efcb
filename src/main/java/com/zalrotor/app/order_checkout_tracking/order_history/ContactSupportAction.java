package com.zalrotor.app.order_checkout_tracking.order_history;

import android.content.ActivityNotFoundException;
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
     * Both branches close the dialog before launching; when no app can handle the intent, nothing
     * is launched.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                showDialog.setValue(false);
                Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@shop.example"));
                try {
                    context.startActivity(emailIntent);
                } catch (ActivityNotFoundException ignored) {
                    // No app on the device can handle the email intent.
                }
                return Unit.INSTANCE;
            default:
                showDialog.setValue(false);
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:0700000000"));
                try {
                    context.startActivity(dialIntent);
                } catch (ActivityNotFoundException ignored) {
                    // No app on the device can handle the dial intent.
                }
                return Unit.INSTANCE;
        }
    }
}
