/*
 * Gathers the specification details shown for a product, such as expiration date, shipping weight,
 * part number, UPC, pack quantity, dimensions, a special note and supplement facts, plus an
 * overview text supplied by the caller. Each of three constructors copies these values from a
 * different product-detail source and maps that source's getter names onto the same nine fields.
 * After construction the object is read-only through its getters. It can travel as a parcel of the
 * nine strings, which the protected constructor reads back in the order writeToParcel writes them.
 */
package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.app.business.pdp.model.ProductDetailKt;
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3;

public class ProductSpecModel implements Parcelable {


    /**
     * Not read from any of the sources; each constructor takes it as a separate argument.
     */
    private String overviewMore;
    private String expDate;
    private String shipWeightLbs;
    private String partNumber;
    private String upcCode;
    private String packQty;
    private String dimens;
    private String specialNote;
    private String suppFacts;


  public String getSuppFacts(){
        return suppFacts;
    }
    public String getOverviewMore() {
        return overviewMore;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getShipWeightLbs() {
        return shipWeightLbs;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getPackQty() {
        return packQty;
    }

    public String getDimens() {
        return dimens;
    }

    public String getSpecialNote() {
        return specialNote;
    }


    /**
     * The field order here must match writeToParcel exactly. suppFacts comes last in both, even
     * though its getter is declared first.
     */
    protected ProductSpecModel(Parcel in) {
        overviewMore = in.readString();
        expDate = in.readString();
        shipWeightLbs = in.readString();
        partNumber = in.readString();
        upcCode = in.readString();
        packQty = in.readString();
        dimens = in.readString();
        specialNote = in.readString();
        suppFacts = in.readString();
    }

    public static final Creator<ProductSpecModel> CREATOR = new Creator<ProductSpecModel>() {
        @Override
        public ProductSpecModel createFromParcel(Parcel in) {
            return new ProductSpecModel(in);
        }

        @Override
        public ProductSpecModel[] newArray(int size) {
            return new ProductSpecModel[size];
        }
    };

    /**
     * Copies each value across by the matching getter name. A null productDetailModel fails with a
     * NullPointerException on the first call.
     */
    public ProductSpecModel(String overviewMore, DetailProductModelInterface productDetailModel) {
        this.overviewMore = overviewMore;

        this.expDate = productDetailModel.getExpDate();
        this.shipWeightLbs = productDetailModel.getShipWeightLbs();
        this.partNumber = productDetailModel.getPartNumber();
        this.upcCode = productDetailModel.getUpcCode();
        this.packQty = productDetailModel.getPackQty();
        this.dimens = productDetailModel.getDimens();
        this.specialNote = productDetailModel.getSpecialNote();
        this.suppFacts = productDetailModel.getSuppFacts();
    }

    /**
     * Uses the same mapping as the interface-based constructor, except that the part number comes
     * from getPn.
     */
    public ProductSpecModel(String overviewMore,ProductDetailKt productDetailModel){
        this.overviewMore = overviewMore;

        this.expDate = productDetailModel.getExpDate();
        this.shipWeightLbs = productDetailModel.getShipWeightLbs();
        this.partNumber = productDetailModel.getPn();
        this.upcCode = productDetailModel.getUpcCode();
        this.packQty = productDetailModel.getPackQty();
        this.dimens = productDetailModel.getDimens();
        this.specialNote = productDetailModel.getSpecialNote();
        this.suppFacts = productDetailModel.getSuppFacts();

    }

    /**
     * Maps this bean's longer names onto the short fields, for example getExpirationDate into
     * expDate and getWeight into shipWeightLbs.
     */
    public ProductSpecModel(String overviewMore, ProductDetailBeanV3 productDetailBean) {
        this.overviewMore = overviewMore;

        this.expDate = productDetailBean.getExpirationDate();
        this.shipWeightLbs = productDetailBean.getWeight();
        this.partNumber = productDetailBean.getPartNumber();
        // The UPC is not read from this source. The field gets a fixed value instead, so
        // getUpcCode never returns null for objects built by this constructor.
        this.upcCode = "";
        this.packQty = productDetailBean.getPackageQuantity();
        this.dimens = productDetailBean.getDimensions();
        this.specialNote = productDetailBean.getSpecialNote();
        this.suppFacts = productDetailBean.getSupplementFacts();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(overviewMore);
        dest.writeString(expDate);
        dest.writeString(shipWeightLbs);
        dest.writeString(partNumber);
        dest.writeString(upcCode);
        dest.writeString(packQty);
        dest.writeString(dimens);
        dest.writeString(specialNote);
        dest.writeString(suppFacts);
    }

}
