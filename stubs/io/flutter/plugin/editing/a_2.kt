// Stand-in for an engine's text-input plugin marker interface.
package io.flutter.plugin.editing

interface a_2
