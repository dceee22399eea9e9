/*
 * Parses an H.264 sequence parameter set from a byte array and works out the picture size from it.
 * The constructor reads the fields in bitstream order. It reads fixed-width flags with getBitValue
 * and Exp-Golomb codes with decodeue and decodese. Each decoder reports the bits it used through a
 * one-element array, so the constructor can move its bit cursor forward. Each field's position
 * depends on the widths of the fields before it, so the reads must stay in this order. VideoWidth
 * and VideoHeight combine the macroblock counts, frame_mbs_only_flag and crop offsets that the
 * constructor stored.
 */
package com.milelia.util;

public class sps_info_struct {
	public long sps_id;
	public byte profile_idc;
	public byte constraint_set0_flag;
	public byte constraint_set1_flag;
	public byte constraint_set2_flag;
	public byte constraint_set3_flag;
	public byte constraint_set4_flag;
	public byte constraint_set5_flag;
	public byte reserved_zero_2bits;
	public byte level_idc;
	public long seq_parameter_set_id;
	/**
	 * Only read for the profiles listed in the constructor; for any other profile it stays 0.
	 */
	public long chroma_format_idc;
	public long separate_colour_plane_flag;
	public long bit_depth_luma_minus8;
	public long bit_depth_chroma_minus8;
	public long qpprime_y_zero_transform_bypass_flag;
	public long seq_scaling_matrix_present_flag;
	public long log2_max_frame_num_minus4;
	public long pic_order_cnt_type;
	public long log2_max_pic_order_cnt_lsb_minus4;
	public long delta_pic_order_always_zero_flag;
	public long offset_for_non_ref_pic;
	public long offset_for_top_to_bottom_field;
	public long num_ref_frames_in_pic_order_cnt_cycle;
	/**
	 * Allocated only when pic_order_cnt_type is 1, with one entry per frame in the cycle;
	 * otherwise it stays null.
	 */
	public long[] offset_for_ref_frame;
	public long max_num_ref_frames;
	public long gaps_in_frame_num_value_allowed_flag;
	public long pic_width_in_mbs_minus1;
	public long pic_height_in_map_units_minus1;
	public long frame_mbs_only_flag;
	public long mb_adaptive_frame_field_flag;
	public long direct_8x8_inference_flag;
	public long frame_cropping_flag;
	public long frame_crop_left_offset;
	public long frame_crop_right_offset;
	public long frame_crop_top_offset;
	public long frame_crop_bottom_offset;
	public long vul_paramerters_present_flag;

	/**
	 * Width in luma samples is 16 per macroblock minus the left and right crop, which count in
	 * 2-sample units. For example, pic_width_in_mbs_minus1 = 119 with no cropping gives 120 * 16 =
	 * 1920.
	 */
	public long VideoWidth() {
		return (this.pic_width_in_mbs_minus1 + 1) * 16
				- this.frame_crop_left_offset * 2
				- this.frame_crop_right_offset * 2;
	}

	/**
	 * The factor 2 - frame_mbs_only_flag is 1 when only frames are coded and 2 otherwise, and it
	 * scales both the map-unit rows and the vertical crop. For example, minus1 = 67,
	 * frame_mbs_only_flag 1 and bottom crop 4 give 68 * 16 - 4 * 2 = 1080.
	 */
	public long VideoHeight() {
		return (2 - this.frame_mbs_only_flag)
				* (this.pic_height_in_map_units_minus1 + 1) * 16
				- this.frame_crop_top_offset * 2 * (2 - this.frame_mbs_only_flag)
				- this.frame_crop_bottom_offset * 2 * (2 - this.frame_mbs_only_flag);
	}

	/**
	 * Decodes one unsigned Exp-Golomb code at StartBit. It counts the leading zeros n, reads the 1
	 * and the n bits after it as a number, and returns that number minus 1. It stores the code
	 * length 2n + 1 in EndBit[0]. For example, bits 00111 give n = 2, read 111 = 7, result 6 and
	 * length 5.
	 */
	long decodeue(byte[] Data, int StartBit, int[] EndBit) {
		int BytePosition, BitPosition, Len;
		long iOutBitCount = 0;
		int stopbit = 0;

		byte[] pBuf = Data;
		boolean iStartBit = false;
		BytePosition = StartBit / 8;
		BitPosition = StartBit % 8;
		// Len为前导零个数加1
		Len = 1;
		// 比如传进来第5个位，那么BytePosition是0（即第一byte），BitPosition是5（即第一byte的第五个位）
		while (BytePosition < pBuf.length) {
			if (BitPosition < 8) {
				if (!iStartBit
						&& ((pBuf[BytePosition] >> (7 - BitPosition)) & 0x01) == 0) {
					// Still in the zero prefix: each zero makes the code one bit longer, and no
					// value bits are collected yet.
					Len++;
					BitPosition++;
					continue;
				}
				// The first 1 ends the prefix. stopbit records n, and Len, now n + 1, counts the
				// bits still to read, including this 1.
				if (!iStartBit) {
					iStartBit = true;
					stopbit = Len - 1;
				}
				iOutBitCount = iOutBitCount << 1;
				if (((pBuf[BytePosition] >> (7 - BitPosition)) & 0x01) > 0) {
					iOutBitCount += 1;
				}
				Len--;
				if (Len < 1) {
					break;
				}
				BitPosition++;
			} else {
				// Past the last bit of this byte: move to bit 0 of the next byte without using up
				// a bit.
				BytePosition++;
				BitPosition = 0;
				if (Len < 1) {
					break;
				}
			}
		}
		// 未找到1时按已读到的前导零计算
		if (!iStartBit) {
			// The data ended before any 1, so iOutBitCount is still 0 and the method returns -1.
			stopbit = Len - 1;
		}
		EndBit[0] = stopbit * 2 + 1;// 已使用的位数
		return iOutBitCount - 1;
	}

	/**
	 * Decodes one signed Exp-Golomb code at StartBit. After the prefix of n zeros it reads only n
	 * bits, starting at the 1, which gives the magnitude. The last bit of the 2n + 1 bit code then
	 * sets the sign. For example, 00101 gives n = 2, reads 10 = 2, and the final 1 makes the
	 * result -2.
	 */
	long decodese(byte[] Data, int StartBit, int[] EndBit) {
		int BytePosition, BitPosition, Len, stopbit;
		long iOutBitCount = 0;

		stopbit = 0;
		byte[] pBuf = Data;
		boolean iStartBit = false;
		BytePosition = StartBit / 8;
		BitPosition = StartBit % 8;
		// Len为前导零个数加1
		Len = 1;
		// 比如传进来第5个位，那么BytePosition是0（即第一byte），BitPosition是5（即第一byte的第五个位）
		while (BytePosition < pBuf.length) {
			if (BitPosition < 8) {
				if (!iStartBit
						&& ((pBuf[BytePosition] >> (7 - BitPosition)) & 0x01) == 0) {
					Len++;
					BitPosition++;
					continue;
				}
				if (!iStartBit) {
					iStartBit = true;
					// Unlike decodeue, Len is cut to n here. The last code bit is left unread and
					// is used only as the sign below.
					Len = Len - 1;
					stopbit = Len;
				}
				iOutBitCount = iOutBitCount << 1;
				if (((pBuf[BytePosition] >> (7 - BitPosition)) & 0x01) > 0) {
					iOutBitCount += 1;
				}
				Len--;
				if (Len < 1) {
					break;
				}
				BitPosition++;
			} else {
				BytePosition++;
				BitPosition = 0;
				if (Len < 1) {
					break;
				}
			}
		}
		// 未找到1时按已读到的前导零计算
		if (!iStartBit) {
			stopbit = Len - 1;
		}
		EndBit[0] = stopbit * 2 + 1;// 已使用的位数
		// A code word of a single 1 bit is the value zero.
		if (stopbit == 0) {
			return 0;
		}
		// StartBit + 2n is the last bit of the code word: a 1 there marks a negative value, a 0 a
		// positive one.
		if (getBitValue(Data, StartBit + stopbit * 2, 1) == 1) {
			iOutBitCount = iOutBitCount * -1;
		}
		return iOutBitCount;
	}

	/**
	 * Returns BitCount bits from StartBit as an unsigned number, most significant bit first. Bits
	 * whose byte lies past the end of Data read as 0, so reading off the end gives zeros. A
	 * BitCount of 0 or less returns 0.
	 */
	public static long getBitValue(byte[] Data, int StartBit, int BitCount) {
		int BytePosition, BitPosition;
		long iOutBitCount = 0;

		BytePosition = StartBit / 8;
		BitPosition = StartBit % 8;
		while (BitCount > 0) {
			if (BitPosition < 8) {
				iOutBitCount = iOutBitCount << 1;
				if (BytePosition >= 0 && BytePosition < Data.length
						&& ((Data[BytePosition] >> (7 - BitPosition)) & 0x01) > 0) {
					iOutBitCount += 1;
				}
				BitPosition++;
				BitCount--;
				if (BitCount < 1) {
					break;
				}
			} else {
				BytePosition++;
				BitPosition = 0;
			}
		}

		return iOutBitCount;
	}

	/**
	 * Skips one scaling_list of the given size starting at bit start and returns the next bit.
	 */
	private int skipScalingList(byte[] sps, int start, int size) {
		long lastScale = 8;
		long nextScale = 8;
		int[] bitUse = new int[1];
		for (int j = 0; j < size; j++) {
			// Once a delta drives nextScale to 0, no further deltas are read and lastScale is
			// reused for the rest of the list. For example, lastScale 8 with delta -8 gives 0 and
			// stops the reading.
			if (nextScale != 0) {
				long delta_scale = decodese(sps, start, bitUse);
				start = start + bitUse[0];
				// Adding 256 before the modulo wraps a small negative sum into 0..255. For
				// example, 8 + (-10) + 256 = 254.
				nextScale = (lastScale + delta_scale + 256) % 256;
			}
			lastScale = (nextScale == 0) ? lastScale : nextScale;
		}
		return start;
	}

	/**
	 * sps[start] must be the profile_idc byte. start is a byte index until level_idc is skipped,
	 * and a bit index into sps after that. Throws IllegalArgumentException when the pic_order_cnt
	 * cycle count is outside 0..255.
	 */
	public sps_info_struct(byte[] sps, int start) {

		int bit = 8;
		int[] bitUse = new int[1];
		profile_idc = sps[start];
		// Bit index of the byte after profile_idc, where the constraint flags begin.
		int pos = start * bit + bit;
		constraint_set0_flag = (byte) getBitValue(sps, pos, 1);
		pos++;
		constraint_set1_flag = (byte) getBitValue(sps, pos, 1);
		pos++;
		constraint_set2_flag = (byte) getBitValue(sps, pos, 1);
		pos++;
		constraint_set3_flag = (byte) getBitValue(sps, pos, 1);
		pos++;
		constraint_set4_flag = (byte) getBitValue(sps, pos, 1);
		pos++;
		constraint_set5_flag = (byte) getBitValue(sps, pos, 1);
		pos++;
		reserved_zero_2bits = (byte) getBitValue(sps, pos, 1);
		// level_idc is taken as a whole byte, two bytes after profile_idc.
		level_idc = sps[start + 2];
		// 跳过reserved_zero_2bits和level_idc
		start = pos + 2 + bit;
		// start now points at the first bit after level_idc. pos ended six bits into the
		// constraint byte, + 2 reaches level_idc, and + 8 passes it. For start = 1: 22 + 2 + 8 =
		// 32, bit 0 of byte 4.
		seq_parameter_set_id = decodeue(sps, start, bitUse);
		start = start + bitUse[0];
		// Masking with 0xFF reads the signed byte as 0..255, so profiles such as 244 or 144
		// compare correctly.
		int profile = profile_idc & 0xFF;
		// Only these profiles have the chroma format, bit depth and scaling matrix fields read.
		// For other profiles the parser reads none of them, and those fields keep 0.
		if (profile == 100 || profile == 110 || profile == 122
				|| profile == 244 || profile == 44 || profile == 83
				|| profile == 86 || profile == 118
				|| profile == 128 || profile == 138
				|| profile == 144) {
			chroma_format_idc = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
			if (chroma_format_idc == 3) {
				separate_colour_plane_flag = getBitValue(sps, start, 1);
				start++;
			}
			bit_depth_luma_minus8 = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
			bit_depth_chroma_minus8 = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
			qpprime_y_zero_transform_bypass_flag = getBitValue(sps, start, 1);
			start++;
			seq_scaling_matrix_present_flag = getBitValue(sps, start, 1);
			start++;
			if (seq_scaling_matrix_present_flag != 0) {
				// There are eight lists, or twelve when chroma_format_idc is 3. The first six have
				// 16 entries each and the rest 64.
				int count = (chroma_format_idc != 3) ? 8 : 12;
				for (int i = 0; i < count; i++) {
					// Each list has a one-bit present flag; a list that is absent takes no further
					// bits.
					long present = getBitValue(sps, start, 1);
					start++;
					if (present != 0) {
						start = skipScalingList(sps, start, i < 6 ? 16 : 64);
					}
				}
			}
		}
		log2_max_frame_num_minus4 = decodeue(sps, start, bitUse);
		start = start + bitUse[0];
		pic_order_cnt_type = decodeue(sps, start, bitUse);
		start = start + bitUse[0];
		if (pic_order_cnt_type == 0) {
			log2_max_pic_order_cnt_lsb_minus4 = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
		} else if (pic_order_cnt_type == 1) {
			delta_pic_order_always_zero_flag = getBitValue(sps, start, 1);
			start++;
			offset_for_non_ref_pic = decodese(sps, start, bitUse);
			start = start + bitUse[0];
			offset_for_top_to_bottom_field = decodese(sps, start, bitUse);
			start = start + bitUse[0];
			num_ref_frames_in_pic_order_cnt_cycle = decodeue(sps, start,
					bitUse);
			start = start + bitUse[0];
			// H.264 limits num_ref_frames_in_pic_order_cnt_cycle to 0..255
			if (num_ref_frames_in_pic_order_cnt_cycle < 0
					|| num_ref_frames_in_pic_order_cnt_cycle > 255) {
				throw new IllegalArgumentException(
						"num_ref_frames_in_pic_order_cnt_cycle out of range: "
								+ num_ref_frames_in_pic_order_cnt_cycle);
			}
			// The range check above also catches the -1 that decodeue returns when the data ends
			// in zeros. So the array size is never negative and is at most 255.
			offset_for_ref_frame = new long[(int) num_ref_frames_in_pic_order_cnt_cycle];
			for (long i = 0; i < num_ref_frames_in_pic_order_cnt_cycle; i++) {
				offset_for_ref_frame[(int) i] = decodese(sps, start, bitUse);
				start = start + bitUse[0];
			}
		}
		max_num_ref_frames = decodeue(sps, start, bitUse);
		start = start + bitUse[0];
		gaps_in_frame_num_value_allowed_flag = getBitValue(sps, start, 1);
		start++;
		pic_width_in_mbs_minus1 = decodeue(sps, start, bitUse);
		start = start + bitUse[0];
		pic_height_in_map_units_minus1 = decodeue(sps, start, bitUse);
		start = start + bitUse[0];
		frame_mbs_only_flag = getBitValue(sps, start, 1);
		start++;
		// The adaptive flag is in the stream only when frame_mbs_only_flag is 0.
		if (frame_mbs_only_flag == 0) {
			mb_adaptive_frame_field_flag = getBitValue(sps, start, 1);
			start++;
		}
		direct_8x8_inference_flag = getBitValue(sps, start, 1);
		start++;
		frame_cropping_flag = getBitValue(sps, start, 1);
		start++;
		// Without cropping the offsets stay 0, and VideoWidth and VideoHeight give the full
		// macroblock size.
		if (frame_cropping_flag != 0) {
			frame_crop_left_offset = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
			frame_crop_right_offset = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
			frame_crop_top_offset = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
			frame_crop_bottom_offset = decodeue(sps, start, bitUse);
			start = start + bitUse[0];
		}
		// The last read takes the bit just after the cropping fields; nothing after it is parsed.
		vul_paramerters_present_flag = getBitValue(sps, start, 1);
	}
}
