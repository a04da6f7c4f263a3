/*
 * Builds and draws a model made of many thin boxes stacked in parallel columns. createLayer
 * describes the geometry as two sibling groups under one root, "bone" and "bb_main", each placed
 * at (0, 24, 0), and packs the mesh with the numbers 32 and 32. The constructor receives a part
 * tree built from that definition and keeps the two groups by those same names. m_7695_ draws both
 * groups with the caller's pose stack, vertex consumer, light, overlay and colour, while getRoot
 * hands out only "bone".
 */
package net.mivitec.ninjaweapons.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class TaikokuhiyaModel extends Model {
	/**
	 * One key, made of the namespace "ninjaweapons", the path "taikokuhiya" and the layer name
	 * "main". The code that registers createLayer and the code that bakes the part tree passed to
	 * the constructor must both use this value, or the constructor gets a tree that is not this
	 * model's.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ninjaweapons", "taikokuhiya"), "main");
	/**
	 * Group holding cube_r1 through cube_r32 (32 flat boxes). It is also the only part getRoot
	 * returns.
	 */
	private final ModelPart bone;
	/**
	 * Group holding cube_r33 through cube_r75 (43 boxes). m_7695_ draws it after bone.
	 */
	private final ModelPart bb_main;

	/**
	 * root must carry children named exactly "bone" and "bb_main", which are the two names
	 * createLayer gives at the top level. Any tree built from another definition will not match
	 * these lookups.
	 */
	public TaikokuhiyaModel(ModelPart root) {
		// Gives the base class the method reference RenderType::m_110446_. Model keeps it to turn
		// a texture location into the render type used for this model.
		super(RenderType::m_110446_);
		this.bone = root.m_171324_("bone");
		this.bb_main = root.m_171324_("bb_main");
	}

	/**
	 * Adds every part by name to a fresh MeshDefinition and returns it wrapped in a
	 * LayerDefinition. Sibling names are all distinct, and nothing is cached, so each call
	 * rebuilds the whole tree from the literals below.
	 */
	public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the root of the tree. Only bone and bb_main hang directly from it, and
		// every cube_r part hangs from one of those two.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Offset (0, 24, 0) matches bb_main below. Each child's y below is measured from
		// this point, so -2 through -17 are heights above it.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Every box in bone shares the same box arguments: corner (7, -2.5, -0.5) and sizes (1, 0,
		// 1). The zero middle size makes each box flat. They also share the last three pose
		// numbers (-2.3562, 0, -1.5708), which are -3π/4, 0 and -π/2 to four places. Only the
		// position and the integer pair change from box to box. The positions fall on five columns
		// whose (x, z) are (-2.9, -0.6), (-2.2, -1.3), (-1.5, -2.0), (-0.8, -2.7) and (-0.1,
		// -3.4); each column is 0.7 further in x and 0.7 lower in z than the one before.
		PartDefinition cube_r1 = bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(27, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -16.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		// The integer pair follows a fixed rule across bone. The second number is the column index
		// 0 to 4, in the order listed for cube_r1. The first number is -2*y - 5. For cube_r2, at
		// column 1 and y -16, that gives (27, 1).
		PartDefinition cube_r2 = bone.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(27, 1).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2F, -16.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		// Columns 1 and 3 are split. They run from y -3 to -5 (cube_r3, r7, r8 and cube_r11, r15,
		// r16), skip -6 through -14, and resume at -15 and -16 (cube_r9, r2 and cube_r17, r10).
		PartDefinition cube_r3 = bone.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(1, 1).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2F, -3.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		// Column 0, at (-2.9, -0.6), holds only three boxes, at y -2, -3 and -4 (cube_r4, r5, r6).
		// The integer pairs are (-1, 0), (1, 0) and (3, 0), which matches -2*y - 5.
		PartDefinition cube_r4 = bone.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(-1, 0).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9F, -2.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r5 = bone.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9F, -3.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r6 = bone.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(3, 0).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9F, -4.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r7 = bone.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(3, 1).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2F, -4.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r8 = bone.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(5, 1).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2F, -5.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		// cube_r9 restarts column 1 at y -15. Its first integer, 25, jumps from cube_r8's 5 by the
		// same 2-per-unit step the rule gives across the gap of ten.
		PartDefinition cube_r9 = bone.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(25, 1).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.2F, -15.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r10 = bone.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(27, 3).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -16.0F, -2.7F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r11 = bone.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(1, 3).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -3.0F, -2.7F, -2.3562F, 0.0F, -1.5708F));

		// Column 4, at (-0.1, -3.4), mirrors column 0. It holds three boxes at y -2 to -4
		// (cube_r12, r13, r14) with second integer 4.
		PartDefinition cube_r12 = bone.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(-1, 4).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -2.0F, -3.4F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r13 = bone.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(1, 4).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -3.0F, -3.4F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r14 = bone.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(3, 4).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -4.0F, -3.4F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r15 = bone.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(3, 3).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -4.0F, -2.7F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r16 = bone.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(5, 3).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -5.0F, -2.7F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r17 = bone.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(25, 3).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -15.0F, -2.7F, -2.3562F, 0.0F, -1.5708F));

		// The centre column, at (-1.5, -2.0), runs without a break from y -2 to -15 in cube_r18
		// through cube_r31. cube_r1 adds -16 and cube_r32 adds -17, so this is the only bone
		// column that covers the full height.
		PartDefinition cube_r18 = bone.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(-1, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -2.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r19 = bone.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(1, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -3.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r20 = bone.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(3, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -4.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r21 = bone.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(5, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -5.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r22 = bone.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(7, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -6.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r23 = bone.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(9, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -7.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r24 = bone.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(11, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -8.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r25 = bone.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(13, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -9.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r26 = bone.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(15, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -10.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r27 = bone.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(17, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -11.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r28 = bone.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(19, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -12.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r29 = bone.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(21, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -13.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r30 = bone.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(23, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -14.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r31 = bone.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(25, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -15.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		// The highest bone box, at y -17. Its first integer 29 comes from -2*(-17) - 5, which
		// extends the centre column's sequence past cube_r1's 27.
		PartDefinition cube_r32 = bone.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(29, 2).m_171488_(7.0F, -2.5F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -17.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		// Uses the same offset as bone, so child positions in the two groups can be compared
		// directly. For example, bb_main's column at (-1.5, -2.0) sits at bone's centre column.
		PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r33 and cube_r74 share the box (corner (-1, -1, -5), sizes (2, 1, 4)), the integer
		// pair (0, 10) and the last three numbers (0, 1.5708, 1.5708). They differ only in x: -1.1
		// here and 0.65 there. These two are the only boxes in the model with all three sizes
		// nonzero.
		PartDefinition cube_r33 = bb_main.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-1.0F, -1.0F, -5.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1F, -17.0F, -0.2F, 0.0F, 1.5708F, 1.5708F));

		// cube_r34 through cube_r41, plus cube_r75, all sit at y -17 with the box at corner (-7,
		// -1, -2.5) and sizes (0, 1, 1). Their (x, z) form two diagonal rows of five that cross at
		// (1.35, -2.0). One row is cube_r34, r35, r75, r38, r39 and the other is cube_r36, r37,
		// r75, r41, r40, so the centre point is used only once.
		PartDefinition cube_r34 = bb_main.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -17.0F, -3.4F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r35 = bb_main.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(2, 6).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.05F, -17.0F, -2.7F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r36 = bb_main.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(4, 8).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.75F, -17.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r37 = bb_main.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(4, 7).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.05F, -17.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r38 = bb_main.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(4, 5).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(4, 5).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.65F, -17.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r39 = bb_main.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(4, 4).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.05F, -17.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r40 = bb_main.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(8, 6).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.05F, -17.0F, -3.4F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r41 = bb_main.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(6, 6).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.65F, -17.0F, -2.7F, -2.3562F, 0.0F, -1.5708F));

		// cube_r42 through cube_r73 use the box at corner (7, -1, 0) with sizes (1, 1, 0) and the
		// same last three numbers as bone. They lie on five columns at (1.3, 0.8), (0.6, 0.1),
		// (-0.1, -0.6), (-0.8, -1.3) and (-1.5, -2.0); each column is 0.7 lower in both x and z.
		// The second integer is the column index 0 to 4, and the first is -2*y - 4. For cube_r42
		// at y -2 that gives (0, 0).
		PartDefinition cube_r42 = bb_main.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3F, -2.0F, 0.8F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r43 = bb_main.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(2, 0).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3F, -3.0F, 0.8F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r44 = bb_main.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3F, -4.0F, 0.8F, -2.3562F, 0.0F, -1.5708F));

		// Column 1, at (0.6, 0.1), runs from y -3 to -5 and then at -15 and -16 (cube_r48, r49),
		// the same split as bone's columns 1 and 3. cube_r48 at y -15 gets 26 from the rule.
		PartDefinition cube_r45 = bb_main.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(2, 1).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6F, -3.0F, 0.1F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r46 = bb_main.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(4, 1).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6F, -4.0F, 0.1F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r47 = bb_main.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(6, 1).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6F, -5.0F, 0.1F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r48 = bb_main.m_171599_("cube_r48", CubeListBuilder.m_171558_().m_171514_(26, 1).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6F, -15.0F, 0.1F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r49 = bb_main.m_171599_("cube_r49", CubeListBuilder.m_171558_().m_171514_(28, 1).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6F, -16.0F, 0.1F, -2.3562F, 0.0F, -1.5708F));

		// Column 4 sits at (-1.5, -2.0), the same (x, z) as bone's centre column, but holds only y
		// -2 to -4 (cube_r50, r51, r52).
		PartDefinition cube_r50 = bb_main.m_171599_("cube_r50", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -2.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r51 = bb_main.m_171599_("cube_r51", CubeListBuilder.m_171558_().m_171514_(2, 4).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -3.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r52 = bb_main.m_171599_("cube_r52", CubeListBuilder.m_171558_().m_171514_(4, 4).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -4.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		// Column 3, at (-0.8, -1.3), mirrors column 1: y -3 to -5 here, then -15 and -16 in
		// cube_r56 and cube_r57.
		PartDefinition cube_r53 = bb_main.m_171599_("cube_r53", CubeListBuilder.m_171558_().m_171514_(2, 3).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -3.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r54 = bb_main.m_171599_("cube_r54", CubeListBuilder.m_171558_().m_171514_(4, 3).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -4.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r55 = bb_main.m_171599_("cube_r55", CubeListBuilder.m_171558_().m_171514_(6, 3).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -5.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r56 = bb_main.m_171599_("cube_r56", CubeListBuilder.m_171558_().m_171514_(26, 3).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -15.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r57 = bb_main.m_171599_("cube_r57", CubeListBuilder.m_171558_().m_171514_(28, 3).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -16.0F, -1.3F, -2.3562F, 0.0F, -1.5708F));

		// Column 2, at (-0.1, -0.6), is the one full-height column in bb_main. It runs from y -2
		// in cube_r58 up to -17 in cube_r73, with the first integer rising by 2 per unit, from 0
		// to 30.
		PartDefinition cube_r58 = bb_main.m_171599_("cube_r58", CubeListBuilder.m_171558_().m_171514_(0, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -2.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r59 = bb_main.m_171599_("cube_r59", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -3.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r60 = bb_main.m_171599_("cube_r60", CubeListBuilder.m_171558_().m_171514_(4, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -4.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r61 = bb_main.m_171599_("cube_r61", CubeListBuilder.m_171558_().m_171514_(6, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -5.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r62 = bb_main.m_171599_("cube_r62", CubeListBuilder.m_171558_().m_171514_(8, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -6.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r63 = bb_main.m_171599_("cube_r63", CubeListBuilder.m_171558_().m_171514_(10, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -7.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r64 = bb_main.m_171599_("cube_r64", CubeListBuilder.m_171558_().m_171514_(12, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -8.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r65 = bb_main.m_171599_("cube_r65", CubeListBuilder.m_171558_().m_171514_(14, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -9.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r66 = bb_main.m_171599_("cube_r66", CubeListBuilder.m_171558_().m_171514_(16, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -10.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r67 = bb_main.m_171599_("cube_r67", CubeListBuilder.m_171558_().m_171514_(18, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -11.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r68 = bb_main.m_171599_("cube_r68", CubeListBuilder.m_171558_().m_171514_(20, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -12.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r69 = bb_main.m_171599_("cube_r69", CubeListBuilder.m_171558_().m_171514_(22, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -13.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r70 = bb_main.m_171599_("cube_r70", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -14.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r71 = bb_main.m_171599_("cube_r71", CubeListBuilder.m_171558_().m_171514_(26, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -15.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		PartDefinition cube_r72 = bb_main.m_171599_("cube_r72", CubeListBuilder.m_171558_().m_171514_(28, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -16.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		// Top of bb_main's full column. -2*(-17) - 4 gives 30, the largest first integer in the
		// model.
		PartDefinition cube_r73 = bb_main.m_171599_("cube_r73", CubeListBuilder.m_171558_().m_171514_(30, 2).m_171488_(7.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -17.0F, -0.6F, -2.3562F, 0.0F, -1.5708F));

		// Partner of cube_r33 with identical box, integer pair and last three numbers. It is moved
		// 1.75 in x to 0.65, which is the same x as cube_r38 and cube_r41.
		PartDefinition cube_r74 = bb_main.m_171599_("cube_r74", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-1.0F, -1.0F, -5.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.65F, -17.0F, -0.2F, 0.0F, 1.5708F, 1.5708F));

		// Centre point shared by both diagonal rows started at cube_r34. Its x of 1.35 is the
		// middle of the five x values, which step by 0.7 from -0.05 to 2.75.
		PartDefinition cube_r75 = bb_main.m_171599_("cube_r75", CubeListBuilder.m_171558_().m_171514_(4, 6).m_171488_(-7.0F, -1.0F, -2.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.35F, -17.0F, -2.0F, -2.3562F, 0.0F, -1.5708F));

		// Wraps the finished mesh together with the numbers 32 and 32. A new mesh is built on
		// every call, so nothing here depends on earlier calls.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Draws bone first and then bb_main, passing both the identical arguments. No push or pop of
	 * poseStack happens here, so both groups use whatever transform the caller has set, and any
	 * per-group transform has to be applied before this call.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Returns only the bone group. Anything reached through this method sees cube_r1 through
	 * cube_r32, while bb_main's 43 boxes stay reachable only through its field and m_7695_.
	 */
	public ModelPart getRoot()
    {
        return this.bone;
    }
}
