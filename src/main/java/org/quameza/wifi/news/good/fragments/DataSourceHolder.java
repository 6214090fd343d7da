/*
 * Lets a host hand fragments their DataSource, alongside BoosterHost.
 */
package org.quameza.wifi.news.good.fragments;

import org.quameza.wifi.news.good.app.DataSource;

public interface DataSourceHolder extends BoosterHost {
    DataSource getDataSource();
}
