// Stand-in for MVPArt (me.jessyan.art) App: implemented by the Application that hosts the AppComponent.
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

public interface App {

    AppComponent getAppComponent();
}
