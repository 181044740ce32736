/*
 * Adapts a BillingResult for a BillingResultHandler: kind 0 reports product details, and any other
 * kind reports an acknowledge result.
 */
package app.billing;

import ib.player.base.helper.BillingResultHandler;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                BillingResult result = (BillingResult) obj;
                // A fresh list is built on each call, so this path always hands the handler an
                // empty product list.
                ArrayList productDetailsList = new ArrayList();
                ((BillingResultHandler) target).onProductDetails(result, productDetailsList);
                break;
            default:
                ((BillingResultHandler) target).onAcknowledgeResult((BillingResult) obj);
                break;
        }
    }
}
