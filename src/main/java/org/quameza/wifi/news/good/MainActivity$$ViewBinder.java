/*
 * Connects MainActivity's drawer and navigation view fields to the views in the inflated layout,
 * and clears them again on unbind. ButterKnife.bind in MainActivity.onCreate drives this class.
 */
package org.quameza.wifi.news.good;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public void bind(Finder finder, MainActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavView'");
    target.mNavView = finder.castView(view, R.id.navigation_view, "field 'mNavView'");
  }

  @Override
  public void unbind(MainActivity target) {
    target.mDrawer = null;
    target.mNavView = null;
  }
}
