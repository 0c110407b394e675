// Stand-in for an engine's view part marker interface.
package io.flutter.view

interface v_2
