/*
 * Presenter contract: bind() takes a view of type T, and unbind() takes nothing.
 */
package com.melvovan.interfaces;

public interface BasePresenter<T> {

    void bind(T view);

    void unbind();
}
