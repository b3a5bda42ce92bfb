package com.melvovan.fragments;

/**
 * An action that can be run from a menu.
 */
public interface MenuActionInterface {
  /**
   * Execute the action
   */
  void execute();
}
