// Stand-in for a plugin callback marker interface.
package plugins

interface PluginCallback
