// Stand-in for Minecraft's Window (class_1041), with a GUI scale of 2. Compiled against, not shipped.
package net.minecraft;

public class class_1041 {
	public int field_5182;
	public int field_5197;
	public int field_5181;
	public int field_5196;

	public class_1041(int width, int height) {
		field_5182 = field_5181 = width;
		field_5197 = field_5196 = height;
	}

	public int method_4480() {
		return field_5182;
	}

	public int method_4507() {
		return field_5197;
	}

	public int method_4486() {
		return field_5181 / 2;
	}

	public int method_4502() {
		return field_5196 / 2;
	}

	public double method_4495() {
		return 2;
	}
}
