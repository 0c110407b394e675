// Stand-in for a profile installer's diagnostics callback.
package profiles

interface InstallDiagnostics {
    fun onProfileCompressed()
    fun onResultReceived(resultCode: Int, result: Any?)
}
