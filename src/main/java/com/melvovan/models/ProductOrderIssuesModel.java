/*
 * Holds one ordered product's id, name, price, image, quantity and a checked flag for a selection
 * screen. It is filled either through setters or from a `ProdListItem`.
 */
package com.melvovan.models;

import com.melvovan.api.myaccount.v2.models.rma.ProdListItem;

public class ProductOrderIssuesModel
{
    private String m_sPid;
    private String m_sProdName;
    private String m_sPrice;
    private String m_sImgUrl;
    private String m_sQty;
    /**
     * Starts unchecked, and `getIsChecked` boxes it, so it never returns null.
     */
    private boolean m_bIsChecked = false;

    public ProductOrderIssuesModel()
    {
        super();
    }

    public ProductOrderIssuesModel(ProdListItem objProdListItem)
    {
        this.setPid(objProdListItem.getPid());
        this.setProdName(objProdListItem.getProdName());
        this.setImgUrl(objProdListItem.getFrontImg());
        this.setQty(objProdListItem.getProdQty());
        // The price is filled from the item's total price, not from a per-unit value.
        this.setPrice(objProdListItem.getTotalPrice());
    }


    // Getters
    public String getPid()
    {
        return m_sPid;
    }
    public String getProdName()
    {
        return m_sProdName;
    }
    public String getPrice()
    {
        return m_sPrice;
    }
    public String getImgUrl()
    {
        return m_sImgUrl;
    }
    public String getQty()
    {
        return m_sQty;
    }
    public Boolean getIsChecked()
    {
        return m_bIsChecked;
    }

    // Setters
    public void setPid(String pid)
    {
        m_sPid = pid;
    }
    public void setProdName(String prodName)
    {
        m_sProdName = prodName;
    }
    public void setPrice(String price)
    {
        m_sPrice = price;
    }
    public void setImgUrl(String imgUrl)
    {
        m_sImgUrl = imgUrl;
    }
    public void setQty(String qty)
    {
        m_sQty = qty;
    }
    public void setIsChecked(boolean bChecked)
    {
        m_bIsChecked = bChecked;
    }
}
