/*
 * Empty abstract base type with no members, extended by PlayerFactory.
 */
package app.player.view;

public abstract class PlayerBase {
}
