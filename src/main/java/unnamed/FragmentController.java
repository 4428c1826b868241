/*
 * Wraps one host object of type ds and passes each call straight through. Most calls go to the
 * host's mFragmentManager, and the last three loader calls go to the host itself. It keeps no
 * state beyond that host reference, so the caller decides when each call happens.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

// Forwards lifecycle and state calls from a fragment host to its fragment manager
public final class FragmentController {
    /**
     * Public, so callers can also reach the host directly.
     */
    public final ds<?> a;

    /**
     * The only way to build one, since the constructor is private.
     */
    public static final FragmentController a(ds<?> host) {
        return new FragmentController(host);
    }

    private FragmentController(ds<?> host) {
        this.a = host;
    }

    /**
     * Returns whatever the manager's lookup returns for the tag; no caching happens here.
     */
    public final Fragment a(String tag) {
        return this.a.mFragmentManager.b(tag);
    }

    public final void a() {
        this.a.mFragmentManager.a(this.a, this.a, null);
    }

    public final View a(View parent, String name, Context context, AttributeSet attributeSet) {
        return this.a.mFragmentManager.onCreateView(parent, name, context, attributeSet);
    }

    public final void b() {
        this.a.mFragmentManager.l();
    }

    public final Parcelable c() {
        return this.a.mFragmentManager.k();
    }

    /**
     * Older restore path: the fragment list is wrapped in a FragmentManagerNonConfig with a null
     * second argument before being handed to the manager together with the saved state.
     */
    @Deprecated
    public final void a(Parcelable state, List<Fragment> fragments) {
        this.a.mFragmentManager.a(state, new FragmentManagerNonConfig(fragments, null));
    }

    public final void d() {
        this.a.mFragmentManager.m();
    }

    public final void e() {
        this.a.mFragmentManager.n();
    }

    public final void f() {
        this.a.mFragmentManager.o();
    }

    public final void g() {
        this.a.mFragmentManager.p();
    }

    public final void h() {
        this.a.mFragmentManager.c(4);
    }

    public final void i() {
        this.a.mFragmentManager.q();
    }

    public final void j() {
        this.a.mFragmentManager.c(2);
    }

    public final void k() {
        this.a.mFragmentManager.r();
    }

    public final void a(Configuration configuration) {
        this.a.mFragmentManager.a(configuration);
    }

    public final void l() {
        this.a.mFragmentManager.s();
    }

    public final boolean m() {
        return this.a.mFragmentManager.i();
    }

    /**
     * The retain flag is passed unchanged to the host's doLoaderStop.
     */
    public final void a(boolean retain) {
        this.a.doLoaderStop(retain);
    }

    public final void a(gv<String, eb> loaders) {
        this.a.restoreLoaderNonConfig(loaders);
    }

    public final void a(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        this.a.dumpLoaders(prefix, fileDescriptor, printWriter, args);
    }
}
