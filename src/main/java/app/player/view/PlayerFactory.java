/*
 * Subclass of PlayerBase whose static create returns a new instance each call.
 */
package app.player.view;

public class PlayerFactory extends PlayerBase {

    public static PlayerFactory create() {
        return new PlayerFactory();
    }

}
