/*
 * Builds a general-purpose dialog from caller strings: a title, a message, an optional text field
 * and up to three buttons. Either factory packs the strings into an arguments Bundle and attaches
 * the action callback. Later, init reads that Bundle back and passes each value that is present to
 * the base-class setters. A null argument therefore leaves that part of the dialog unset.
 */
package com.melvovan.dialog;

import android.os.Bundle;

import com.melvovan.classes.OnDialogAction;

public class GenericCustomDialog extends CustomDialogFragment2{

    /**
     * Each string goes under its own key. Null values are stored too, and init treats them as
     * absent.
     */
    public static CustomDialogFragment2 newInstance(OnDialogAction action, String title, String message, String button1, String button2, String button3){
        CustomDialogFragment2 dialog = new GenericCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("button1", button1);
        bundle.putString("button2", button2);
        bundle.putString("button3", button3);
        dialog.setArguments(bundle);
        dialog.setOnDialogAction(action);
        return dialog;
    }

    /**
     * Works like the other factory, but also stores the hint under "keyword", which init passes as
     * the first argument of setEditText.
     */
    public static CustomDialogFragment2 newInstance(OnDialogAction action, String title, String message, String hint, String button1, String button2, String button3){
        CustomDialogFragment2 dialog = new GenericCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("keyword", hint);
        bundle.putString("button1", button1);
        bundle.putString("button2", button2);
        bundle.putString("button3", button3);
        dialog.setArguments(bundle);
        dialog.setOnDialogAction(action);
        return dialog;
    }

    @Override
    public void init(){
        Bundle bundle = getArguments();
        // Without arguments nothing is set here, so the dialog keeps whatever the base class
        // shows.
        if(bundle == null)return;

        if(bundle.get("title") != null){
            super.setTitle(bundle.getString("title"));
        }
        if(bundle.get("message") != null){
            super.setMessage(bundle.getString("message"));
        }
        if(bundle.get("keyword") != null){
            super.setEditText(bundle.getString("keyword"), "");
        }
        // Key numbers run one ahead of the setters: "button1" feeds setButton0, "button2" feeds
        // setButton1 and "button3" feeds setButton2. For example, newInstance(a, "T", "M", null,
        // "OK", null) sets the title, the message and only setButton0("OK").
        if(bundle.get("button1") != null){
            super.setButton0(bundle.getString("button1"));
        }
        if(bundle.get("button2") != null){
            super.setButton1(bundle.getString("button2"));
        }
        if(bundle.get("button3") != null){
            super.setButton2(bundle.getString("button3"));
        }
    }
}
