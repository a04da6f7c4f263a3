// Stands in for the Minecraft/Forge interface com.mojang.math.Axis.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * A rotation axis giving JOML quaternions. Which field is which axis is read from the renderers:
 * f_252436_ turns a model by the entity's yaw, so it is the vertical (Y) axis; f_252529_ flips the
 * caltrops over, so it is X; f_252403_ tilts by pitch inside the turned frame, so it is Z.
 */
@FunctionalInterface
public interface Axis {
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    /** A rotation about this axis by an angle in degrees. */
    default Quaternionf m_252977_(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
