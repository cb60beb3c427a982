/*
 * Builds the SDK's three dialogs from inflated layouts. showTYPayPassDialog shows an amount and a
 * password field and reports to a PayPassCallBack either the typed password or a forgot choice;
 * showStatus and showInputLyaout wire their buttons through button, which labels, tags and
 * dismisses, then calls one shared listener that tells the buttons apart by tag.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.interfaces.PayPassCallBack;

/**
 * The SDK's small dialogs. Each click dismisses its dialog; the listeners of showStatus and
 * showInputLyaout read the clicked button's String tag.
 */
public final class Dialogs {

    public static void showTYPayPassDialog(Activity activity, String money, final PayPassCallBack callBack) {
        // Inflated without a parent, since the dialog becomes the view's container.
        View view = LayoutInflater.from(activity).inflate(Ry.layout.tysdkn_dialog_typay_pass, null);
        ((TextView) view.findViewById(Ry.id.tysdkn_dialog_pay_money)).setText(money);
        final EditText pass = (EditText) view.findViewById(Ry.id.tysdkn_dialog_pay_pass);
        // show() returns the dialog, which both click listeners keep so they can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).show();
        view.findViewById(Ry.id.tysdkn_dialog_pay_goto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, in both buttons.
                dialog.dismiss();
                // The password is read at click time and may be empty; it is passed on as typed.
                callBack.pay(pass.getText().toString());
            }
        });
        view.findViewById(Ry.id.tysdkn_dialog_pay_nopass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.forget();
            }
        });
    }

    /** A message with two buttons, each tagged with its label. */
    public static void showStatus(Context context, String msg, String btn1, String btn2, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(Ry.layout.tysdkn_show_dialog_dialog, null);
        ((TextView) view.findViewById(Ry.id.tysdkn_only_dialog_tv1)).setText(msg);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).show();
        // A null input keeps each tag equal to its label; showStatus(ctx, msg, "OK", "Cancel", l)
        // hands l a view tagged "Cancel" when the second button is clicked.
        button(view, Ry.id.tysdkn_only_dialog_tv2, btn1, null, dialog, listener);
        button(view, Ry.id.tysdkn_only_dialog_tv3, btn2, null, dialog, listener);
    }

    /**
     * A text field of the given input type, with first as its hint. The second button is tagged
     * with its label; the third, the confirm button, with the field's text when it is clicked.
     */
    public static void showInputLyaout(Context context, String first, String second, int inputType, String third,
                                       View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(Ry.layout.tysdkn_dialog_inputtext, null);
        EditText input = (EditText) view.findViewById(Ry.id.tysdkn_dialog_input_et);
        input.setInputType(inputType);
        input.setHint(first);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).show();
        button(view, Ry.id.tysdkn_dialog_inputtext_nvi, second, null, dialog, listener);
        // Only the confirm button gets the field, so its tag becomes the typed text at click time
        // while the other keeps its label.
        button(view, Ry.id.tysdkn_dialog_inputtext_pos, third, input, dialog, listener);
    }

    private static void button(View root, int id, String label, final EditText input, final AlertDialog dialog,
                               final View.OnClickListener listener) {
        TextView button = (TextView) root.findViewById(id);
        button.setText(label);
        // The label is the default tag, so buttons without a field report their own text.
        button.setTag(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input != null) {
                    // Overwriting the tag here gives the listener the text current at the click,
                    // not at build time.
                    v.setTag(input.getText().toString());
                }
                // The listener runs after the dialog is already dismissed.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }
}
