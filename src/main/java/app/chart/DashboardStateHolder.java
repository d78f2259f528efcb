/*
 * Wraps one DAO instance, set once at construction and exposed unchanged.
 */
package app.chart;

import app.database.dao.ProductChatDaoImpl;

public final class DashboardStateHolder {

    public final ProductChatDaoImpl state;

    public DashboardStateHolder(ProductChatDaoImpl state) {
        this.state = state;
    }
}
