/*
 * Builds an Android Path for a rounded rectangle. It generates four corner pieces and four edge
 * pieces, each in its own local frame, and places them around the bounds with
 * rotate-then-translate matrices. buildPath first fills the corners and both matrix arrays. It
 * then walks the corners clockwise from top right, appending each corner and then the edge that
 * leads to the next corner. Edges that overlap a corner are collected in edgePath and unioned in
 * at the end. When a listener is given, the shadow operations for each corner and edge are stored
 * on the listener's outer object.
 */
package app.drawable;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Objects;

public class ShapePathBuilder
{
    /**
     * Index order is 0 top right, 1 bottom right, 2 bottom left, 3 top left, matching the
     * selection chains in buildPath. These arrays and the temporaries below are instance state
     * that every buildPath call overwrites, so one instance serves one build at a time.
     */
    public final ShapePath[] corners = new ShapePath[4];
    /**
     * edgeTransforms[i] places corner i: it translates to a bounds corner after rotating by (i +
     * 1) * 90 degrees.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * cornerTransforms[i] places the edge that follows corner i: it uses the same rotation, with
     * its origin at that corner's mapped end point.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();
    public final ShapePath edge = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path scratchPath = new Path();
    /**
     * When true, edges that overlap a corner are routed through edgePath and a final union. The
     * constructor sets it to true.
     */
    public boolean opEnabled;

    public void buildPath(RoundRectShape shape, float interpolation, RectF bounds, PathListener listener, Path path) {
        // Rewinding clears the paths for reuse. rectPath becomes the plain bounds rectangle used
        // by the DIFFERENCE op further down.
        path.rewind();
        edgePath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);
        // Build each corner path and place it at its corner of the bounds
        for (int i = 0; i < 4; ++i) {
            final CornerTreatment cornerSize;
            // Corner size selection: i = 0 top right, 1 bottom right, 2 bottom left, 3 top left,
            // the same order used for the corner treatment and the bounds point below.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerSize = shape.topRightCornerSize;
                    }
                    else {
                        cornerSize = shape.topLeftCornerSize;
                    }
                }
                else {
                    cornerSize = shape.bottomLeftCornerSize;
                }
            }
            else {
                cornerSize = shape.bottomRightCornerSize;
            }
            final SheetLoadTask edgeTreatment;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        edgeTreatment = shape.topRightCorner;
                    }
                    else {
                        edgeTreatment = shape.topLeftCorner;
                    }
                }
                else {
                    edgeTreatment = shape.bottomLeftCorner;
                }
            }
            else {
                edgeTreatment = shape.bottomRightCorner;
            }
            final ShapePath shapePath = corners[i];
            Objects.requireNonNull(edgeTreatment);
            // The corner piece is built for a 90 degree sweep in its own frame, with its size
            // resolved from the current bounds on each call.
            edgeTreatment.buildCornerPath(shapePath, 90.0f, interpolation, cornerSize.getCornerSize(bounds));
            final int next = i + 1;
            // For example, i = 0 gives 90 degrees and i = 3 gives 360, so each corner frame is
            // turned one quarter further than the one before.
            final float angle = (float)(next * 90);
            edgeTransforms[i].reset();
            float x;
            float y;
            if (i != 1) {
                if (i != 2) {
                    x = i != 3 ? bounds.right : bounds.left;
                    y = bounds.top;
                }
                else {
                    x = bounds.left;
                    y = bounds.bottom;
                }
            }
            else {
                x = bounds.right;
                y = bounds.bottom;
            }
            tempPoint.set(x, y);
            final Matrix matrix = edgeTransforms[i];
            final PointF pointF = tempPoint;
            // setTranslate followed by preRotate rotates points first and then moves them to the
            // bounds corner; for example, i = 1 rotates by 180 and moves to (right, bottom).
            matrix.setTranslate(pointF.x, pointF.y);
            edgeTransforms[i].preRotate(angle);
            // The corner's end point, mapped into bounds space, becomes the origin of the
            // following edge's frame, which keeps the corner's rotation.
            tempPoints[0] = corners[i].endX;
            tempPoints[1] = corners[i].endY;
            edgeTransforms[i].mapPoints(tempPoints);
            cornerTransforms[i].reset();
            final Matrix matrix2 = cornerTransforms[i];
            matrix2.setTranslate(tempPoints[0], tempPoints[1]);
            cornerTransforms[i].preRotate(angle);
        }
        // Join the corners with edges; edges that overlap a corner go into a separate path
        int k = 0;
        while (k < 4) {
            tempPoints[0] = corners[k].startX;
            tempPoints[1] = corners[k].startY;
            edgeTransforms[k].mapPoints(tempPoints);
            // The first corner starts the contour. Later corners are joined by a straight line
            // from the end of the previous edge, so any gap between pieces is bridged.
            if (k == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            }
            else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            corners[k].applyToPath(edgeTransforms[k], path);
            // A non-null listener must be a PathListenerImpl, otherwise the cast throws
            // ClassCastException. Corner k clears bit k of incompatibleShadowOps, and edge k
            // clears bit k + 4.
            if (listener != null) {
                final ShapePath shapePath2 = corners[k];
                final Matrix matrix3 = edgeTransforms[k];
                final PathListenerImpl pathListener = (PathListenerImpl) listener;
                final BitSet set = pathListener.outer.incompatibleShadowOps;
                Objects.requireNonNull(shapePath2);
                set.set(k, false);
                final ShapePath.PathOperation[] operations = pathListener.outer.cornerShadowOperations;
                shapePath2.addConnectingShadow(shapePath2.currentShadowAngle);
                // The matrix and the operation list are copied because edgeTransforms and the
                // ShapePath objects are reused for the next corner and the next call.
                final Matrix matrix4 = new Matrix(matrix3);
                final ArrayList<ShapePath.PathOperation> firstEdgePathOperationList = new ArrayList<ShapePath.PathOperation>(shapePath2.shadowOperations);
                operations[k] = new EdgeOperation(shapePath2, firstEdgePathOperationList, matrix4);
            }
            final int next = k + 1;
            final int nextCorner = next % 4;
            tempPoints[0] = corners[k].endX;
            tempPoints[1] = corners[k].endY;
            edgeTransforms[k].mapPoints(tempPoints);
            tempPoints2[0] = corners[nextCorner].startX;
            tempPoints2[1] = corners[nextCorner].startY;
            edgeTransforms[nextCorner].mapPoints(tempPoints2);
            final float[] tempPoints4 = tempPoints;
            final float x = tempPoints4[0];
            final float[] tempPoints5 = tempPoints2;
            // The edge length is the straight distance from this corner's end to the next corner's
            // start, less 0.001 and clamped at zero. An end at (100, 10) and a next start at (100,
            // 90) give 79.999; coinciding points give 0.
            final float max = Math.max((float)Math.hypot(x - tempPoints5[0], tempPoints4[1] - tempPoints5[1]) - 0.001f, 0.0f);
            tempPoints4[0] = corners[k].endX;
            tempPoints4[1] = corners[k].endY;
            edgeTransforms[k].mapPoints(tempPoints4);
            // This is the distance from the edge's start to the bounds centre along the edge's own
            // axis: vertical for k 0 and 2, horizontal for k 1 and 3. With bounds 0..200 by 0..100
            // and a right edge starting at y 10, it is 50 - 10 = 40.
            final float abs = Math.abs(((k == 1 || k == 3) ? bounds.centerX() : bounds.centerY()) - ((k == 1 || k == 3) ? tempPoints4[0] : tempPoints4[1]));
            // The edge is built from its frame's origin heading at 270 degrees;
            // cornerTransforms[k] then carries it into place.
            edge.reset(0.0f, 0.0f, 270.0f, 0.0f);
            final EdgeTreatment edgeTreatment2;
            // Edge selection: k = 0 right, 1 bottom, 2 left, 3 top, which is the edge running
            // clockwise from corner k to corner k + 1.
            if (k != 1) {
                if (k != 2) {
                    if (k != 3) {
                        edgeTreatment2 = shape.rightEdge;
                    }
                    else {
                        edgeTreatment2 = shape.topEdge;
                    }
                }
                else {
                    edgeTreatment2 = shape.leftEdge;
                }
            }
            else {
                edgeTreatment2 = shape.bottomEdge;
            }
            edgeTreatment2.buildEdgePath(max, abs, interpolation, edge);
            cornerPath.reset();
            edge.applyToPath(cornerTransforms[k], cornerPath);
            // intersectsCorner replaces cornerPath with the intersection it tests. For that reason
            // the edge is re-emitted from the edge ShapePath into edgePath rather than taken from
            // cornerPath. When opEnabled is false, every edge goes straight into path.
            if (opEnabled && (intersectsCorner(cornerPath, k) || intersectsCorner(cornerPath, nextCorner))) {
                final Path path2 = cornerPath;
                path2.op(path2, rectPath, Path.Op.DIFFERENCE);
                tempPoints4[0] = edge.startX;
                tempPoints4[1] = edge.startY;
                cornerTransforms[k].mapPoints(tempPoints4);
                // Each diverted edge starts its own contour in edgePath, because diverted edges
                // are not contiguous with one another.
                edgePath.moveTo(tempPoints4[0], tempPoints4[1]);
                edge.applyToPath(cornerTransforms[k], edgePath);
            }
            else {
                edge.applyToPath(cornerTransforms[k], path);
            }
            if (listener != null) {
                final ShapePath shapePath3 = edge;
                final Matrix matrix5 = cornerTransforms[k];
                final PathListenerImpl pathListener2 = (PathListenerImpl) listener;
                final BitSet set2 = pathListener2.outer.incompatibleShadowOps;
                Objects.requireNonNull(shapePath3);
                set2.set(k + 4, false);
                final ShapePath.PathOperation[] operations2 = pathListener2.outer.edgeShadowOperations;
                shapePath3.addConnectingShadow(shapePath3.currentShadowAngle);
                final Matrix matrix6 = new Matrix(matrix5);
                final ArrayList<ShapePath.PathOperation> secondEdgePathOperationList = new ArrayList<ShapePath.PathOperation>(shapePath3.shadowOperations);
                operations2[k] = new EdgeOperation(shapePath3, secondEdgePathOperationList, matrix6);
            }
            k = next;
        }
        // Both contours are closed before the union. The Path.op call is skipped when no edge was
        // diverted.
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    public ShapePathBuilder()
    {
        final int n = 4;
        opEnabled = true;
        for (int i = 0; i < n; i++) {
            this.corners[i] = new ShapePath();
            this.edgeTransforms[i] = new Matrix();
            this.cornerTransforms[i] = new Matrix();
        }
    }

    /**
     * Returns true when the given path and corner i, placed by edgeTransforms[i], overlap in a
     * region whose bounds have positive width and height. It overwrites the path argument with
     * that intersection and reuses scratchPath.
     */
    public final boolean intersectsCorner(Path path, int i) {
        this.scratchPath.reset();
        this.corners[i].applyToPath(this.edgeTransforms[i], this.scratchPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.scratchPath.computeBounds(rectF, true);
        path.op(this.scratchPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }

    /**
     * A single shared builder, created when Holder is first accessed. Its callers all share the
     * same scratch fields.
     */
    public static class Holder {
        public static final ShapePathBuilder instance = new ShapePathBuilder();
    }

    /**
     * This marker type has no members; buildPath casts any non-null listener to PathListenerImpl.
     */
    public interface PathListener
    {
    }
}
