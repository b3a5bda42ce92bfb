/*
 * Holds a menu entry's display name and the action it runs; both getters throw a RuntimeException
 * rather than return null.
 */
package com.melvovan.fragments;

public class MelvoVanMenu
{
    private String mMenuName = null;
    private MenuActionInterface mMenuActionInterface = null;

    /**
     * Either argument may be null here; the failure appears only when the matching getter is
     * called.
     */
    public MelvoVanMenu(String name, MenuActionInterface menuActionInterface)
    {
        mMenuName = name;
        mMenuActionInterface = menuActionInterface;
    }

    public MenuActionInterface getMenuActionInterface()
    {
        if(mMenuActionInterface != null)
            return mMenuActionInterface;
        else
            throw new RuntimeException("You must set Url before using this method.");

    }

    public void setMenuActionInterface(MenuActionInterface menuActionInterface)
    {
        mMenuActionInterface = menuActionInterface;
    }

    public String getMenuName()
    {
        if(mMenuName != null)
            return mMenuName;
        else
            throw new RuntimeException("You must set Menu before using this method.");

    }

    public void setMenuName(String menuName)
    {
        mMenuName = menuName;
    }
}
