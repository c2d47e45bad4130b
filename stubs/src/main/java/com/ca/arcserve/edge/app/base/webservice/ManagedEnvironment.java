package com.ca.arcserve.edge.app.base.webservice;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.ca.arcserve.edge.app.base.webservice.contract.node.DiscoveryApplication;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingConfig;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportCommonPagingResult;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.ReportParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.BranchParameter;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalBranchType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.GlobalGroupType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.NodeTier;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportNodeGroup;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the management server's records of the managed environment, read from a JSON data
 * file: branches, node groups, nodes and the records about them (jobs, logs, alerts, sizes, media,
 * capacity), each in the shape of the report contract's types. Dates in the file are moved by
 * whole days so that the file's "recordedAt" day is today.
 */
public class ManagedEnvironment {
	private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2}(:\\d{2})?)?");
	static final long DAY = 24L * 3600 * 1000;

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	private final File file;
	private final ObjectNode root;
	private final Map<Integer, ObjectNode> nodesById = new HashMap<Integer, ObjectNode>();
	private final Map<Integer, ObjectNode> branchesById = new HashMap<Integer, ObjectNode>();

	public ManagedEnvironment(File file) throws IOException {
		this.file = file;
		root = read();
		for (ObjectNode node : records("nodes")) {
			nodesById.put(node.path("nodeId").asInt(), node);
		}
		for (ObjectNode branch : records("branches")) {
			branchesById.put(branch.path("id").asInt(), branch);
		}
	}

	private ObjectNode read() throws IOException {
		ObjectNode json = (ObjectNode) mapper.readTree(file);
		long shiftDays = 0;
		if (json.hasNonNull("recordedAt")) {
			shiftDays = ChronoUnit.DAYS.between(LocalDate.parse(json.get("recordedAt").asText().substring(0, 10)),
					LocalDate.now());
		}
		shiftDates(json, shiftDays);
		return json;
	}

	/** Reads one section of the data file again, as it is now. */
	public synchronized void reload(String section) throws IOException {
		JsonNode records = read().get(section);
		if (records == null) {
			root.remove(section);
		} else {
			root.set(section, records);
		}
	}

	/** Replaces every date text with its time in milliseconds, moved by the given days. */
	private static void shiftDates(JsonNode json, long days) {
		if (json instanceof ObjectNode) {
			ObjectNode object = (ObjectNode) json;
			Iterator<Map.Entry<String, JsonNode>> fields = object.fields();
			List<String> names = new ArrayList<String>();
			while (fields.hasNext()) {
				names.add(fields.next().getKey());
			}
			for (String name : names) {
				JsonNode value = object.get(name);
				if (value.isTextual() && DATE.matcher(value.asText()).matches() && !"recordedAt".equals(name)) {
					object.put(name, toMillis(value.asText(), days));
				} else {
					shiftDates(value, days);
				}
			}
		} else if (json instanceof ArrayNode) {
			for (JsonNode item : json) {
				shiftDates(item, days);
			}
		}
	}

	private static long toMillis(String text, long days) {
		LocalDateTime time = text.length() == 10 ? LocalDate.parse(text).atStartOfDay()
				: LocalDateTime.parse(text.length() == 16 ? text + ":00" : text);
		return time.plusDays(days).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** The records of a section of the file; an absent section has none. */
	public synchronized List<ObjectNode> records(String section) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (JsonNode item : root.path(section)) {
			result.add((ObjectNode) item);
		}
		return result;
	}

	public JsonNode section(String name) {
		return root.path(name);
	}

	public ObjectNode node(int nodeId) {
		return nodesById.get(nodeId);
	}

	public ObjectNode nodeByName(String name) {
		for (ObjectNode node : nodesById.values()) {
			if (node.path("nodeName").asText().equalsIgnoreCase(name)) {
				return node;
			}
		}
		return null;
	}

	/** The record as the contract type, with its node's fields where the record names a node. */
	public <T> T dto(ObjectNode record, Class<T> type) {
		ObjectNode merged = mapper.createObjectNode();
		ObjectNode node = record.has("nodeId") ? node(record.get("nodeId").asInt()) : null;
		if (node != null) {
			merged.setAll(node);
		}
		merged.setAll(record);
		return mapper.convertValue(merged, type);
	}

	public <T> List<T> dtos(List<ObjectNode> records, Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (ObjectNode record : records) {
			result.add(dto(record, type));
		}
		return result;
	}

	public static Date date(JsonNode record, String field) {
		return record.hasNonNull(field) ? new Date(record.get(field).asLong()) : null;
	}

	/** The nodes that the branch, group, name and tier filters of the parameter let through. */
	public boolean matches(ObjectNode node, ReportParameter parameter) {
		if (node == null) {
			return false;
		}
		if (parameter == null) {
			return true;
		}
		return matchesBranch(node, parameter.getBranchParameter()) && matchesGroup(node, parameter.getGroupFilter())
				&& matchesName(node.path("nodeName").asText(), parameter.getNamePattern())
				&& (parameter.getTier() == null || parameter.getTier() == NodeTier.All
						|| parameter.getTier().name().equals(node.path("tier").asText()));
	}

	/** Whether the record's node passes the parameter's node filters. */
	public boolean matchesRecord(ObjectNode record, ReportParameter parameter) {
		ObjectNode node = record.has("nodeId") ? node(record.get("nodeId").asInt())
				: nodeByName(record.path("nodeName").asText());
		return matches(node, parameter);
	}

	private boolean matchesBranch(ObjectNode node, BranchParameter branch) {
		if (branch == null) {
			return true;
		}
		if (branch.getBranchId() > 0) {
			return node.path("branchId").asInt() == branch.getBranchId();
		}
		if (branch.getBranchType() == null || branch.getBranchType() == GlobalBranchType.ALL) {
			return true;
		}
		ObjectNode info = branchesById.get(node.path("branchId").asInt());
		return info != null && isBranchOfType(info, branch.getBranchType());
	}

	/** A branch is of a type when the management server found that product's application there. */
	public static boolean isBranchOfType(JsonNode branch, GlobalBranchType type) {
		int bit;
		switch (type) {
		case ASBU:
			bit = DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_BACKUP.getValue();
			break;
		case D2D:
			bit = DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_D2D.getValue();
			break;
		case RPS:
			bit = DiscoveryApplication.EDGE_DISCOVERY_NODE_APPLICATION_RPS.getValue();
			break;
		default:
			return true;
		}
		return (branch.path("appStatus").asInt() & bit) != 0;
	}

	private boolean matchesGroup(ObjectNode node, ReportNodeGroup group) {
		if (group == null || group.getGroupType() == null || group.getGroupType() == GlobalGroupType.ALL) {
			return true;
		}
		GlobalGroupType type = group.getGroupType();
		if (type == GlobalGroupType.EDGEAPP || type == GlobalGroupType.ASBUAPP || type == GlobalGroupType.ASBUOTHER) {
			int applications = Integer.parseInt(group.getGroupSubType());
			return (node.path("applications").asInt() & applications) != 0;
		}
		for (ObjectNode defined : records("nodeGroups")) {
			if (defined.path("groupId").asInt() == group.getGroupId()) {
				for (JsonNode member : defined.path("nodeIds")) {
					if (member.asInt() == node.path("nodeId").asInt()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** A pattern with * or ? matches whole names; other text matches names that contain it. */
	public static boolean matchesName(String name, String pattern) {
		if (pattern == null || pattern.trim().isEmpty()) {
			return true;
		}
		String wanted = pattern.trim().toLowerCase();
		if (wanted.contains("*") || wanted.contains("?")) {
			StringBuilder regex = new StringBuilder();
			for (char c : wanted.toCharArray()) {
				regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
			}
			return name.toLowerCase().matches(regex.toString());
		}
		return name.toLowerCase().contains(wanted);
	}

	/** The start of the first of the last days (today included); null when no range is asked. */
	public static Date rangeStart(Integer lastDays) {
		if (lastDays == null || lastDays <= 0) {
			return null;
		}
		return new Date(startOfToday().getTime() - (lastDays - 1) * DAY);
	}

	public static Date startOfToday() {
		return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/** The start of the day after the day that starts at day. */
	public static Date nextDay(Date day) {
		return Date.from(day.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1)
				.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public static Date startOfDay(Date time) {
		return Date.from(time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
				.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/** One page of the rows, sorted by the page's column when the rows have that property. */
	public static <T> ReportCommonPagingResult<T> page(List<T> rows, ReportCommonPagingConfig config) {
		List<T> sorted = new ArrayList<T>(rows);
		if (config != null && config.getSortColumnName() != null && !sorted.isEmpty()) {
			sort(sorted, config.getSortColumnName(), config.getAsc() == null || config.getAsc());
		}
		int start = config == null ? 0 : Math.max(0, config.getStartIndex());
		int count = config == null || config.getCount() <= 0 ? sorted.size() : config.getCount();
		ReportCommonPagingResult<T> result = new ReportCommonPagingResult<T>();
		result.setData(new ArrayList<T>(sorted.subList(Math.min(start, sorted.size()),
				Math.min(start + count, sorted.size()))));
		result.setTotalCount(sorted.size());
		result.setStartIndex(start);
		return result;
	}

	private static <T> void sort(List<T> rows, String property, boolean ascending) {
		final Method getter = getter(rows.get(0).getClass(), property);
		if (getter == null) {
			return;
		}
		Comparator<T> comparator = new Comparator<T>() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public int compare(T a, T b) {
				Comparable x = (Comparable) value(getter, a);
				Comparable y = (Comparable) value(getter, b);
				if (x == null || y == null) {
					return x == null ? (y == null ? 0 : -1) : 1;
				}
				return x.compareTo(y);
			}
		};
		Collections.sort(rows, ascending ? comparator : Collections.reverseOrder(comparator));
	}

	private static Method getter(Class<?> type, String property) {
		try {
			for (PropertyDescriptor descriptor : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
				if (descriptor.getName().equalsIgnoreCase(property) && descriptor.getReadMethod() != null
						&& (descriptor.getPropertyType().isPrimitive()
								|| Comparable.class.isAssignableFrom(descriptor.getPropertyType()))) {
					return descriptor.getReadMethod();
				}
			}
		} catch (java.beans.IntrospectionException e) {
			return null;
		}
		return null;
	}

	private static Object value(Method getter, Object row) {
		try {
			return getter.invoke(row);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
