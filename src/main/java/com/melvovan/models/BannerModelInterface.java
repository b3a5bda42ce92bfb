/*
 * Getter and setter contract for banner data: page info, image URL and link URL.
 */
package com.melvovan.models;

import com.melvovan.api.catalog.v2.models.banners.PageInfo;

public interface BannerModelInterface {
    PageInfo getPageInfo();
    String getImageUrl();
    String getUrl();
    void setPageInfo(PageInfo pageInfo);
    void setImageUrl(String imageUrl);
    void setUrl(String url);
}
