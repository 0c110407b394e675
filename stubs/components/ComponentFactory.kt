// Stand-in for a component factory marker interface.
package components

interface ComponentFactory
