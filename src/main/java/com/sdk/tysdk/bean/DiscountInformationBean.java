/*
 * Read-only holder with no setters, so scene stays null unless something outside this class fills
 * it.
 */
package com.sdk.tysdk.bean;

public class DiscountInformationBean {
    private Discount discount;

    public Discount getDiscount() {
        return discount;
    }

    public static class Discount {
        private String scene;

        public String getScene() {
            return scene;
        }
    }
}
