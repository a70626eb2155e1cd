/*
 * Turns a Jackson tree into an object graph by reflection. convert creates the instance and visits
 * each declared field up the superclass chain, readField chooses the JSON value and the conversion
 * for one field, and Complex or List fields recurse back into convert through toCollection and
 * toItem. Every recursion passes the current node down as the parent and the member name as the
 * base name, which is how Parent and BaseFieldName sources see one level up. Scalars end in
 * toValue on one shared ObjectMapper, and name rules are loaded by reflection once per annotation
 * string and cached.
 */
package galnovex.bpm.rest.ex.convert;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;

import galnovex.bpm.rest.ex.annotation.Element;
import galnovex.bpm.rest.ex.annotation.Ignore;
import galnovex.bpm.rest.ex.attrmapping.INameRule;
import galnovex.bpm.rest.exception.RestException;

/**
 * 把JsonNode转换为对象：用无参构造创建对象，按字段（含父类字段）上的{@link Element}注解取值，跳过{@link Ignore}字段。
 * <ul>
 * <li>JSON名：Element.name，为空时用字段名；有nameRule时再经INameRule.getName换算</li>
 * <li>取值来源：Normal取当前节点的成员；Parent取上一层节点的成员；BaseFieldName取当前节点的基础名
 * （有nameRule时为INameRule.getBaseName，否则为当前节点在上一层中的成员名）</li>
 * <li>类型：Normal按字段类型转换标量（String、基本类型及包装类、Date(ISO)、BigDecimal…）；
 * Complex递归转换嵌套对象；List把JSON数组（或JSON对象的各成员）逐个转换为集合元素</li>
 * </ul>
 * 没有Element注解的字段按Normal读取与字段同名的成员；JSON中缺失或为null的成员不赋值。
 */
public final class JsonNodeObjectConvertor {

	/** 未写包名的nameRule所在的包 */
	private static final String NAME_RULE_PACKAGE = INameRule.class.getPackage().getName();

	/**
	 * Shared by every conversion; nothing in this class changes its default settings.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Keyed by the nameRule string exactly as written, so a short name and its fully qualified
	 * form become two entries; each cached instance is reused by every field and thread that names
	 * it.
	 */
	private static final Map<String, INameRule> NAME_RULES = new ConcurrentHashMap<String, INameRule>();

	private JsonNodeObjectConvertor() {
	}

	/**
	 * 把JsonNode转换为clazz的对象
	 * @param clazz 目标类（需有无参构造）
	 * @param jsonNode json节点
	 * @return 转换后的对象；节点为空（null、缺失或JSON null）时返回null
	 * @throws RestException 无法创建对象或值无法转换为字段类型
	 */
	public static <T> T convert(Class<T> clazz, JsonNode jsonNode) throws RestException {
		// At the top level there is no parent and no base name, so a Parent-source field stays
		// unset and a BaseFieldName field without a nameRule gets nothing.
		return convert(clazz, jsonNode, null, null);
	}

	/**
	 * parent is the node one level up and baseName the member name under which node sits there;
	 * both are supplied by readField or toCollection when recursing.
	 */
	private static <T> T convert(Class<T> clazz, JsonNode node, JsonNode parent, String baseName)
			throws RestException {
		// Checking before construction means a null or missing member never yields an empty
		// object.
		if (isEmpty(node)) {
			return null;
		}
		T target;
		try {
			// setAccessible lets a private no-arg constructor be used; a class with only
			// constructors that take arguments fails here and is rewrapped as RestException.
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			target = constructor.newInstance();
		} catch (Exception e) {
			throw new RestException("无法创建" + clazz.getName() + "的对象：" + e.getMessage(), e);
		}
		// Stops before Object, so inherited fields are filled too; a superclass field hidden by a
		// same-named subclass field is read and set on its own.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				// Final fields are not set through reflection, so they keep what the constructor
				// gave them.
				if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.isSynthetic()
						|| field.isAnnotationPresent(Ignore.class)) {
					continue;
				}
				Object value = readField(field, node, parent, baseName);
				// A null result leaves the field as it was: primitives keep 0 or false, references
				// keep their initializer.
				if (value != null) {
					try {
						field.setAccessible(true);
						field.set(target, value);
					} catch (IllegalAccessException e) {
						throw new RestException("无法给字段" + field.getName() + "赋值：" + e.getMessage(), e);
					}
				}
			}
		}
		return target;
	}

	private static Object readField(Field field, JsonNode node, JsonNode parent, String baseName)
			throws RestException {
		// With no Element annotation the field is read as a Normal value from the current node
		// under its Java name.
		Element element = field.getAnnotation(Element.class);
		Element.ElementType type = element == null ? Element.ElementType.Normal : element.type();
		Element.ElementSource source = element == null ? Element.ElementSource.Normal : element.source();
		INameRule rule = element == null ? null : getNameRule(element.nameRule());
		String name = element == null || element.name().isEmpty() ? field.getName() : element.name();

		JsonNode value;
		// BaseFieldName ignores members and takes the name the node is stored under; for example,
		// an element read from {"u1":{...}} by a List field gets the text "u1".
		if (source == Element.ElementSource.BaseFieldName) {
			String base = rule != null ? rule.getBaseName(node) : baseName;
			// Wrapping the name as a text node lets it go through the same type switch as any
			// member value.
			value = base == null ? null : TextNode.valueOf(base);
		} else {
			JsonNode from = source == Element.ElementSource.Parent ? parent : node;
			// Only the Parent source can reach this, because node was already checked non-empty;
			// parent is null for the top-level object.
			if (from == null) {
				return null;
			}
			// The rule-mapped name is also what Complex and List values receive as their base
			// name.
			if (rule != null) {
				name = rule.getName(from, name);
			}
			// get returns null for an absent member, which isEmpty then treats the same as JSON
			// null.
			value = from.get(name);
		}
		if (isEmpty(value)) {
			return null;
		}
		try {
			// For Complex and List the current node becomes the parent of the nested values, so
			// Parent-source fields inside them read from this object.
			switch (type) {
			case Complex:
				return convert(field.getType(), value, node, name);
			case List:
				return toCollection(field, value, node, name);
			default:
				return toValue(value, field.getGenericType());
			}
		} catch (IllegalArgumentException e) {
			throw new RestException("字段" + field.getName() + "的值无法转换：" + e.getMessage(), e);
		}
	}

	/** List：数组的各项，或对象的各成员（成员名作为元素的基础名），逐个转换为集合元素 */
	private static Collection<Object> toCollection(Field field, JsonNode value, JsonNode parent, String name)
			throws RestException {
		// Set fields get a LinkedHashSet, which keeps JSON order and drops duplicates; any other
		// field type gets an ArrayList, so the field's declared type must accept one.
		Collection<Object> result = Set.class.isAssignableFrom(field.getType())
				? new LinkedHashSet<Object>() : new ArrayList<Object>();
		Type itemType = Object.class;
		// A raw collection field leaves the element type as Object, so elements become whatever
		// Jackson maps a node to by default.
		if (field.getGenericType() instanceof ParameterizedType) {
			itemType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
		}
		// An object is read as a keyed list: {"a":{...},"b":{...}} gives two elements whose base
		// names are "a" and "b".
		if (value.isObject()) {
			for (Iterator<Map.Entry<String, JsonNode>> it = value.fields(); it.hasNext();) {
				Map.Entry<String, JsonNode> entry = it.next();
				result.add(toItem(itemType, entry.getValue(), parent, entry.getKey()));
			}
		} else if (value.isArray()) {
			for (JsonNode item : value) {
				result.add(toItem(itemType, item, parent, name));
			}
		} else {
			// A lone scalar becomes a one-element collection, so "x" read into a List<String>
			// field gives ["x"].
			result.add(toItem(itemType, value, parent, name));
		}
		return result;
	}

	private static Object toItem(Type itemType, JsonNode item, JsonNode parent, String baseName)
			throws RestException {
		// Null items are still added: an ArrayList keeps each one, a LinkedHashSet keeps at most
		// one.
		if (isEmpty(item)) {
			return null;
		}
		// Only a JSON object with a concrete bean element type recurses; a parameterized element
		// type such as Map<String,Object> is not a Class and goes to Jackson.
		if (item.isObject() && itemType instanceof Class && !isPlain((Class<?>) itemType)) {
			return convert((Class<?>) itemType, item, parent, baseName);
		}
		return toValue(item, itemType);
	}

	/** 不按字段逐个转换的类型：标量、JsonNode、Map及Object */
	private static boolean isPlain(Class<?> type) {
		return type.isPrimitive() || type.isEnum() || type == Object.class || type == String.class
				|| type == Boolean.class || type == Character.class || Number.class.isAssignableFrom(type)
				|| Date.class.isAssignableFrom(type) || JsonNode.class.isAssignableFrom(type)
				|| Map.class.isAssignableFrom(type);
	}

	/** Normal：标量按目标类型转换（String取文本；其余交给Jackson，日期支持ISO-8601和毫秒数） */
	private static Object toValue(JsonNode value, Type type) {
		if (type == String.class) {
			// Scalars give their plain text, so 12 becomes "12" and true becomes "true", while an
			// object or array is kept as its JSON text.
			return value.isValueNode() ? value.asText() : value.toString();
		}
		// constructType keeps generic parameters, so a List<Long> field gets Long elements instead
		// of default number types.
		return MAPPER.convertValue(value, MAPPER.getTypeFactory().constructType(type));
	}

	private static boolean isEmpty(JsonNode node) {
		return node == null || node.isNull() || node.isMissingNode();
	}

	private static INameRule getNameRule(String nameRule) throws RestException {
		if (nameRule == null || nameRule.isEmpty()) {
			return null;
		}
		INameRule rule = NAME_RULES.get(nameRule);
		if (rule == null) {
			// A name without a dot is taken from INameRule's own package; newInstance needs a
			// public no-arg constructor.
			String className = nameRule.indexOf('.') < 0 ? NAME_RULE_PACKAGE + "." + nameRule : nameRule;
			try {
				rule = (INameRule) Class.forName(className).newInstance();
			} catch (Exception e) {
				throw new RestException("无法创建命名规则" + nameRule + "：" + e.getMessage(), e);
			}
			// Two threads missing the cache at once may each create an instance; the later put
			// replaces the earlier.
			NAME_RULES.put(nameRule, rule);
		}
		return rule;
	}
}
