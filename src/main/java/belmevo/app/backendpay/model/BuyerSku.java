/*
 * Has getters only, so the fields start null and nothing here sets them. PayManager.purchase sends
 * sku and name, but not price.
 */
package belmevo.app.backendpay.model;

/**
 * A plan the pay server sells (GetBuyerSkuList): its sku, name and price as the store shows it.
 */
public class BuyerSku {
    private String sku;
    private String name;
    private String price;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
