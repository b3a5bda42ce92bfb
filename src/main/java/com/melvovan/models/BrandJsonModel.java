/*
 * Adapts a BannerListModel to BannerModelInterface by reading page info and the image URL from the
 * wrapped model.
 */
package com.melvovan.models;

import com.melvovan.api.catalog.v2.models.banners.BannerListModel;
import com.melvovan.api.catalog.v2.models.banners.PageInfo;

public class BrandJsonModel implements BannerModelInterface {

    /**
     * Must be non-null before a getter is called, since getPageInfo and getImageUrl dereference
     * it.
     */
    private BannerListModel mBrandListJsonModel;

    public BrandJsonModel(BannerListModel brandsJsonModel) {
        this.mBrandListJsonModel = brandsJsonModel;
    }

    public PageInfo getPageInfo() {
        return mBrandListJsonModel.getPageInfo();
    }

    public String getImageUrl() {
        return mBrandListJsonModel.getImageUrl();
    }

    /**
     * The setters leave the wrapped model unchanged, and getUrl always returns null.
     */
    public void setPageInfo(PageInfo pageInfo) {

    }

    public void setImageUrl(String imageUrl) {

    }

    public String getUrl(){
        return null;
    }

    @Override
    public void setUrl(String url) {

    }
}
