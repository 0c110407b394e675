// Stand-in for a WebView support library's boundary interface to the WebView's settings.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);

    void setWebauthnSupport(int support);
}
