/*
 * Single login callback carrying one boolean, gotResult, from the caller.
 */
package com.melvovan.interfaces;

public interface LoginCallback {
    public void onLoginCallback(boolean gotResult);
}
