// Stand-in for the ADSuyi ad SDK's CalrizoNoticeCallback (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.calrizo.view.listener;

/**
 * Told what the user did with a Calrizo ad shown by the adapter: it closed by itself, was clicked, or was closed.
 */
public interface CalrizoNoticeCallback {
    void onAutoDismiss();

    void onClick(boolean isDownloadApp);

    void onManuallyDismiss();
}
