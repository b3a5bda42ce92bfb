/*
 * Models one customer address and renders it into a row view. Instances come from Jackson, which
 * skips unknown keys and leaves null fields out when writing, or from the JSONObject constructor,
 * which copies each key by hand. populateViewItem then reads the fields through setLine and join
 * to fill the row's TextViews and hide the empty ones. The getters and setters pass the fields
 * straight through, except getIsDisapproved, which reads a null flag as false.
 */
package com.melvovan.activities.myaccount;

import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.melvovan.R;

import org.json.JSONObject;

/**
 * A customer address as the my-account API sends and takes it (addr1..3, addrID, telNb, ...),
 * and the row of addr_item_layout that shows it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressModel {

    /**
     * Boxed, so an address without an id can be told apart from id 0; the JSON constructor leaves
     * it null when the key is absent or JSON null.
     */
    private Integer addrID;
    private String firstName;
    private String lastName;
    private String addr1;
    private String addr2;
    private String addr3;
    private String city;
    private String region;
    private String postalCode;
    private String country;
    private String countryCode;
    private String telNb;
    /**
     * Boxed and null until set. The JSON constructor sets it when given an object, but the no-arg
     * constructor and the setter can leave it null.
     */
    private Boolean isDisapproved;

    public AddressModel() {
    }

    /**
     * Reads an address object of the API; a missing or null addrID stays null.
     */
    public AddressModel(JSONObject json) {
        // A null object leaves every field null, as the no-arg constructor would.
        if (json == null) return;
        // isNull is true both for a missing key and for JSON null, so either case keeps null
        // instead of the 0 that optInt returns for a missing key.
        addrID = json.isNull("addrID") ? null : json.optInt("addrID");
        firstName = optString(json, "firstName");
        lastName = optString(json, "lastName");
        addr1 = optString(json, "addr1");
        addr2 = optString(json, "addr2");
        addr3 = optString(json, "addr3");
        city = optString(json, "city");
        region = optString(json, "region");
        postalCode = optString(json, "postalCode");
        country = optString(json, "country");
        countryCode = optString(json, "countryCode");
        telNb = optString(json, "telNb");
        // optBoolean yields false when the key is missing, null or not readable as a boolean, so
        // after a real object this field is not null.
        isDisapproved = json.optBoolean("isDisapproved", false);
    }

    /**
     * Maps a missing or JSON-null key to null. A present value comes back in optString's string
     * form, so a number such as 12 becomes "12".
     */
    private static String optString(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    /**
     * Fills an inflated addr_item_layout row with this address; empty lines are hidden.
     */
    public View populateViewItem(View rowView) {
        // A null row gives null back; otherwise the same row is returned after filling.
        if (rowView == null) return null;
        // join drops blank parts, so a missing first or last name leaves no stray space. When both
        // are missing it gives an empty string, which hides the name line.
        setLine(rowView, R.id.name, join(" ", firstName, lastName));
        setLine(rowView, R.id.addr1, addr1);
        setLine(rowView, R.id.addr2, addr2);
        setLine(rowView, R.id.addr3, addr3);
        // The comma is attached to the city before joining, so it appears only when there is a
        // city. For example, Austin, TX, 78701 gives "Austin, TX 78701", and no city gives "TX
        // 78701".
        String cityLine = join(" ", city == null || city.isEmpty() ? null : city + ",", region, postalCode);
        setLine(rowView, R.id.city, cityLine);
        setLine(rowView, R.id.country, country);
        return rowView;
    }

    /**
     * findViewById returns null for an absent id and null fails instanceof, so a row without that
     * view, or with a non-text view there, is left alone. Text is set even when the line will be
     * hidden, so a reused row never keeps an earlier address's line.
     */
    private static void setLine(View rowView, int id, String text) {
        View view = rowView.findViewById(id);
        if (!(view instanceof TextView)) return;
        ((TextView) view).setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Trims each part, skips null or blank ones and puts the separator only between the parts it
     * keeps; join(" ", " Ann ", null, "Lee") gives "Ann Lee". It never returns null, so an
     * all-blank call gives "".
     */
    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.trim().isEmpty()) continue;
            if (builder.length() > 0) builder.append(separator);
            builder.append(part.trim());
        }
        return builder.toString();
    }

    public Integer getAddrID() {
        return addrID;
    }

    public void setAddrID(Integer addrID) {
        this.addrID = addrID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddr1() {
        return addr1;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public String getAddr3() {
        return addr3;
    }

    public void setAddr3(String addr3) {
        this.addr3 = addr3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTelNb() {
        return telNb;
    }

    public void setTelNb(String telNb) {
        this.telNb = telNb;
    }

    /**
     * Reads null as false, so callers get a primitive even when the flag was never set.
     */
    public boolean getIsDisapproved() {
        return isDisapproved != null && isDisapproved;
    }

    public void setIsDisapproved(Boolean isDisapproved) {
        this.isDisapproved = isDisapproved;
    }
}
